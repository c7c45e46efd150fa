package unnamed;

/** Work ActivityAction kind 2 runs with the activity in front, when it is a FragmentHostActivity. */
public interface ActivityConsumer {
    void invoke(FragmentHostActivity activity);
}
