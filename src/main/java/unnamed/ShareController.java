package unnamed;

import java.util.ArrayList;

/** Holds what the user selected (model.selection) and the request made from it. */
public final class ShareController {
    public final Model model = new Model();
    public ShareRequest request;

    public static final class Model {
        public final ArrayList selection = new ArrayList();
    }
}
