package unnamed;

/**
 * The list an SSID row belongs to (WifiNetworkAdapter); ClickListener kind 10 asks it for the
 * row's position when the row's remove icon is tapped.
 */
public interface SsidHolder {
}
