package unnamed;

/** The value table MultiComparator kind 5 reads. */
public final class LookupTables {
    public static int[] values = new int[0];

    private LookupTables() {
    }
}
