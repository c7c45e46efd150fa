package unnamed;

/**
 * What a device row (com.ralvovio.syncbase.ui.list.cells.DeviceListItem) reports to: the adapter
 * that shows it (DeviceAdapter).
 */
public interface ListDelegate {
}
