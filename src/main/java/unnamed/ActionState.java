package unnamed;

/**
 * The state the activity in front goes back to when a request ends without a result: DEFAULT
 * closes the progress dialog.
 */
public enum ActionState implements ActivityConsumer {
    DEFAULT;

    @Override
    public void invoke(FragmentHostActivity host) {
        Notifier.hideProgress(0);
    }
}
