package unnamed;

/** The actions of an item list dialog, by item index (DialogActionListener kind 3). */
public final class DialogActions {
    public interface Action {
        void run(Object[] args);
    }

    public static Action[] ACTIONS = new Action[0];
}
