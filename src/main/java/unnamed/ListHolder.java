package unnamed;

/** A list on screen that can be built again from its data. */
public abstract class ListHolder {
    public static final String TAG = CoroutineUtils.tag("ListHolder");

    public abstract void reload();
}
