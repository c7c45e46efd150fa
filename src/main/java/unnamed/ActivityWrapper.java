package unnamed;

/** A holder of an activity that StorageCallback and MultiReceiver show their dialogs on (ActivityHolder). */
public interface ActivityWrapper {
}
