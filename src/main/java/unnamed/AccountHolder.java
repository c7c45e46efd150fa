package unnamed;

/** The signed-in account of the app, if any (null while nobody is signed in). */
public final class AccountHolder {
    public static final ServiceLocator2 instance = new ServiceLocator2(() -> new AccountHolder());

    public Object account;
}
