package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders of the main list, in the order it shows them: primary, secondary, other and master
 * folders.
 */
public final class FolderLists {
    public List primaryFolders = new ArrayList();
    public List secondaryFolders = new ArrayList();
    public List otherFolders = new ArrayList();
    public List masterFolders = new ArrayList();
}
