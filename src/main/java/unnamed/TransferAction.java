package unnamed;

/** A removal confirmation for the transfer shown by a JobDetailsFragment (DialogActionListener 12). */
public final class TransferAction {
    public final JobDetailsFragment fragment;

    public TransferAction(JobDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
