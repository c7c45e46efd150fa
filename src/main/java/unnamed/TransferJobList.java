/*
 * A List with extra calls to get it as a plain List, take a snapshot, set a change listener and
 * read a raw element by index.
 */
package unnamed;

import java.util.List;

public abstract interface TransferJobList extends List {

    List toList();

    TransferJobList snapshot();

    void setListener(ListChangeListener listener);

    Object getRaw(int index);
}
