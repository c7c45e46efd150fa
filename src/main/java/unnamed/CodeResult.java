package unnamed;

/**
 * A result code for the activity in front (kind 1): the message of the code is shown.
 */
public final class CodeResult implements ActivityConsumer {
    public final int code;
    public final int kind;

    public CodeResult(int code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void invoke(FragmentHostActivity host) {
        Notifier.show(FolderTextFormatter.formatError(code));
    }
}
