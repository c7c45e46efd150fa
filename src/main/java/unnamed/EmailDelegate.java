package unnamed;

/** Told what the newsletter prompt (AskEmailView) ends with: an address, or no. */
public interface EmailDelegate {
    void submit(String email);

    void cancel();
}
