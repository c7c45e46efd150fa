package unnamed;

/** A screen that shows a ListHolder. */
public class ListHolderOwner {
    public ListHolder list;
}
