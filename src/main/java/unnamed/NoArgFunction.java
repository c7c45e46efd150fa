package unnamed;

public interface NoArgFunction extends BaseFunction
{
    Object invoke();
}
