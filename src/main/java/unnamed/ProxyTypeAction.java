package unnamed;

/** The proxy type chooser of a ProxyDetailsFragment (DialogActionListener kind 18). */
public final class ProxyTypeAction {
    public final ProxyDetailsFragment fragment;

    public ProxyTypeAction(ProxyDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
