/*
 * Drives a screen about the current network: the network name, the Wi-Fi SSID when it can be read,
 * the proxy that applies and the listening port. refreshUi rebuilds these rows from PrefsHolder's
 * network state, ProxyRepository and CoreUtils. It runs on each subscribed event and after each
 * activity result, and at start-up below API 28. applyCurrentNetwork opens ProxyDetailsFragment
 * under request code 53423, and onActivityResult saves and applies the returned entry only for
 * that code. onStart and onStop subscribe and unsubscribe the same three event ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.utils.LocationHelper;
import com.ralvovio.synccore.CoreUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PortDialog extends WizardBaseFragment {
    /**
     * Set true in onStart below API 28; read by hasSsidPermission and by the choice of hint text.
     */
    public boolean locationGranted;
    public final boolean canEditProxy = true;
    public final boolean canShowSsid = true;

    /**
     * With no stored entry for the current network id, the editor gets a new entry copied field by
     * field from MediaEntry.DEFAULT, with that network's id and SSID; DEFAULT itself is not
     * modified.
     */
    public static void applyCurrentNetwork(PortDialog fragment) {
        fragment.getClass();
        NetworkStatus netStatus =
                ((PrefsHolder) PrefsHolder.instance.getValue()).state.get();
        Intrinsics.checkNotNull(netStatus);
        ProxyRepository mProxySettings = ProxyRepository.getInstance();
        int networkId = netStatus.networkId;
        MediaEntry mediaEntry = mProxySettings.getProxy(networkId, false);

        if (mediaEntry == null) {
            MediaEntry mediaEntry2 = MediaEntry.DEFAULT;
            mediaEntry = new MediaEntry();
            mediaEntry.type = mediaEntry2.type;
            mediaEntry.uri = mediaEntry2.uri;
            mediaEntry.duration = mediaEntry2.duration;
            mediaEntry.enabled = mediaEntry2.enabled;
            mediaEntry.label = mediaEntry2.label;
            mediaEntry.source = mediaEntry2.source;
            mediaEntry.visible = mediaEntry2.visible;
            mediaEntry.id = netStatus.networkId;
            mediaEntry.name = netStatus.ssid;
        }


        FragmentHostActivity host = fragment.host;
        ProxyDetailsFragment frag = new ProxyDetailsFragment();
        Bundle bundle = ProxyDetailsFragment.createArguments(mediaEntry);

        host.getClass();

        // onActivityResult acts only on this code, so both must stay equal.
        frag.requestCode = 53423;
        host.addFragmentAutoContainer(frag, bundle);

    }

    /**
     * Text that is not an integer, or lies outside 0 to 65535, is dropped without a message;
     * otherwise the port is set and section 2, row 0 shows the text as typed, so "8080" is applied
     * while "70000" and "abc" are ignored.
     */
    public static void setListeningPortFromInput(
            PortDialog fragment,
            String portStr) {

        fragment.getClass();

        // Check if you can safely convert the string to an int
        int portNum;

        try {
            portNum = Integer.parseInt(portStr);
            if (portNum < 0x0000 || portNum > 0xFFFF) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        CoreUtils core = CoreUtils.INSTANCE;

        // Set the port
        core.setListeningPort(portNum);

        // Get the UI item
        PortDialog dlg = fragment;
        SectionScope sect
                = dlg.getSection(2);
        ItemScope item = sect.getRow(0);

        // Finally, update the UI
        TextView2 txtView = item.textRow;
        txtView.textView.setText(portStr);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Bundle resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // -1 is Activity.RESULT_OK; any other result, or missing data, only refreshes the screen.
        if (resultCode != -1 || resultData == null) {
            refreshUi();
            return;
        }

        MediaEntry mediaEntry;
        int type = resultData.getInt("key_type");
        String server = resultData.getString("key_server");
        int port = resultData.getInt("key_port");
        String user = resultData.getString("key_username");
        String pass = resultData.getString("key_password");
        boolean enabled = resultData.getBoolean("key_enabled");

        if (requestCode == 53423) {
            int id = resultData.getInt("key_network_id", -1);
            String ssid = resultData.getString("key_network_ssid", null);
            // Credentials count as set only when neither the user name nor the password is blank;
            // absent network id and SSID default to -1 and null.
            mediaEntry = new MediaEntry(type, Pair.create(id, ssid), server, port, (FormatUtils.isBlank(user) ^ true) && (FormatUtils.isBlank(pass) ^ true), user, pass);
            mediaEntry.visible = enabled;
            ProxyRepository mediaEntry1 = ProxyRepository.getInstance();
            mediaEntry1.save(mediaEntry);
            ProxyRepository.apply(mediaEntry);
        }
        refreshUi();
    }

    @Override
    public final int getTitleResId() {
        return R.string.network;
    }

    @Override
    public final TableScope createScope() {
        Header hdrCb = new Header(this, 4);
        TableScope table = createTable(TableContext.DEFAULT, hdrCb);
        return table;
    }

    /**
     * Below API 28 the SSID always counts as readable; from 28 on it also needs locationGranted,
     * LocationHelper.enabled, Wi-Fi and an SSID that is non-empty and not "<unknown ssid>".
     */
    public final boolean hasSsidPermission() {
        String str = FormatUtils.tag;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 28) {
            return true;
        }

        if (this.locationGranted) {
            if (!LocationHelper.enabled) {
                return false;
            }

            Object netStatus = ((PrefsHolder) PrefsHolder.instance.getValue()).state.get();
            Intrinsics.checkNotNull(netStatus);
            NetworkStatus status = (NetworkStatus) netStatus;
            if (status.isWifi() && status.ssid.length() > 0 && !Intrinsics.areEqual(status.ssid, "<unknown ssid>")) {
                return true;
            }
        }

        return false;
    }

    public final void refreshUi() {
        Object netStatus = ((PrefsHolder) PrefsHolder.instance.getValue()).state.get();
        Intrinsics.checkNotNull(netStatus);
        NetworkStatus status = (NetworkStatus) netStatus;

        ProxyRepository mediaEntry = ProxyRepository.getInstance();
        // The entry stored under id -5, when present and visible, takes over the proxy row below
        // in place of the network's own entry.
        MediaEntry mProxySettings = mediaEntry.getProxy(-5, false);
        SectionScope sectionScope = getSection(1);

        // Network current value
        sectionScope.getRow(0).valueView.setText(
                status.connected
                        ? status.networkName
                        : getStringOrEmpty(R.string.none));

        // SSID
        sectionScope.getRow(1).setVisibility(status.isWifi() ? 0 : 8);
        // The SSID row is shown (0, View.VISIBLE) only on Wi-Fi and is gone (8) otherwise, so it
        // is filled only then.
        if (status.isWifi()) {
            boolean hasLocationPermission = hasSsidPermission();

            if (hasLocationPermission) {
                TextView2 textView2 = sectionScope.getRow(1).textRow;
                textView2.textView.setVisibility(8);
                ValueTextView tv = sectionScope.getRow(1).valueView;
                tv.setText(status.ssid);
            } else {
                sectionScope.getRow(1).valueView.setText("");
                TextView2 tv2 = sectionScope.getRow(1).textRow;

                // Warning icon followed by a highlighted hint on how to reveal the SSID
                SpannableStringBuilder sbuf = new SpannableStringBuilder();

                Severity severity = Severity.WARNING;
                // With no WARNING icon in the map, the hint is shown without an icon.
                WarningIcon icon = (WarningIcon) JobStatusIcons.iconsByStatus.get(severity);
                if (icon != null) {
                    // The appended space is the character that the image span replaces, hence the
                    // span covers only the last character.
                    SpannableStringBuilder sbuf3 = sbuf.append(" ");
                    int iconRes = icon.iconRes;
                    Drawable icone;
                    // Drawables are cached by resource id under a lock on the cache; a failed load
                    // falls back to ic_warning without caching it, so the next refresh tries the
                    // load again.
                    synchronized (JobStatusIcons.iconCache) {
                        Drawable cachedIcon = (Drawable) JobStatusIcons.iconCache.get(iconRes);
                        if (cachedIcon == null) {
                            try {
                                AppHolder app = AppHolder.holder;
                                Context ctx = (Context) app.context;
                                icone = ctx.getResources().getDrawable(iconRes);
                                JobStatusIcons.iconCache.put(iconRes, icone);
                                Intrinsics.checkNotNull(icone);
                            } catch (Exception e) {
                                AppHolder app = AppHolder.holder;
                                Context ctx = (Context) app.context;
                                icone = ctx.getResources().getDrawable(R.drawable.ic_warning);
                                Intrinsics.checkNotNull(icone);
                            }
                        } else {
                            icone = (Drawable) JobStatusIcons.iconCache.get(iconRes);
                            if (icone == null) {
                                AppHolder app = AppHolder.holder;
                                Context ctx = (Context) app.context;
                                icone = ctx.getResources().getDrawable(R.drawable.ic_warning);
                            }
                        }
                    }

                    icone.setBounds(icon.bounds);
                    sbuf3.setSpan(new VerticalImageSpan(icon, icone),
                            sbuf.length() - 1,
                            sbuf.length(), 33);
                }

                SpannableStringBuilder sbuf2 = sbuf.append(" ");
                Intrinsics.checkNotNullExpressionValue(sbuf2, "append(...)");

                // With the permission already granted, the hint asks for location to be turned on;
                // otherwise it asks for the permission.
                int resId = locationGranted
                        ? R.string.get_ssid_location_enable
                        : R.string.get_ssid_location_permission;
                String rawString = getStringOrEmpty(resId);
                Intrinsics.checkNotNull(rawString);
                Map icons = JobStatusIcons.iconsByStatus;
                // The colour span covers just the hint text at the end of the buffer; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                sbuf2.append(rawString)
                        .setSpan(new ForegroundColorSpan(-22757),
                                sbuf2.length() - rawString.length(),
                                sbuf2.length(), 33);
                tv2.setSpannedText(sbuf2);
            }
        }

        // Row 2 of section 1 must be a ProxySetupPrefItem, or the cast fails.
        ProxySetupPrefItem proxyItem = (ProxySetupPrefItem)
                sectionScope.getTypedItem(2,
                        Reflection.getOrCreateKotlinClass(ProxySetupPrefItem.class));

        // Reflect the current connection state on the switch
        ViewUtils.setChecked(proxyItem.toggle, status.connected);

        // Without a visible -5 entry, the row describes the current network's own proxy, or shows
        // "not configured" when none is stored.
        if (mProxySettings == null || !mProxySettings.visible) {
            TextView2 txtView = proxyItem.textRow;
            txtView.label.setText(R.string.proxy);
            ProxyRepository mediaEntry2 = ProxyRepository.getInstance();
            MediaEntry mProxySettings2 = mediaEntry2.getProxy(status.networkId, false);

            if (mProxySettings2 != null) {
                MediaEntry proxySettings = mProxySettings2;
                FragmentHostActivity host = this.host;
                String proxyData = ProxyRepository.describe(host, proxySettings);
                ValueTextView valTxt = proxyItem.textRow.textView;
                valTxt.setText(proxyData);
            } else {
                String noProxy = getStringOrEmpty(R.string.not_configured);
                proxyItem.textRow.textView.setText(noProxy);
            }
        } else {
            // A visible -5 entry clears toggle, checks proxySwitch and labels the row with both
            // strings joined as "%s (%s)", showing that entry's description as the value.
            ViewUtils.setChecked(proxyItem.toggle, false);
            Object[] titleParts = new Object[]{
                    getStringOrEmpty(R.string.proxy),
                    getStringOrEmpty(R.string.inherited_from_global_proxy)
            };
            String format = String.format(Locale.US, "%s (%s)", Arrays.copyOf(titleParts, titleParts.length));

            proxyItem.textRow.label.setText(format);
            proxyItem.proxySwitch.setChecked(true, false);
            String proxyData = ProxyRepository.describe(this.host, mProxySettings);
            ValueTextView txt2 = proxyItem.textRow.textView;
            txt2.setText(proxyData);
        }


        // The port is read back from CoreUtils on each refresh, so it shows what
        // setListeningPortFromInput stored.
        String listenPort = Integer.toString(CoreUtils.INSTANCE.getListeningPort());
        getSection(2).getRow(0).textRow.textView.setText(listenPort);

    }

    @Override
    public final void onEvent(int eventId, Object... args) {

        Intrinsics.checkNotNullParameter(args, "args");

        Object[] copyOf = Arrays.copyOf(args, args.length);

        // Event 95 updates PrefsHolder before the refresh; the other subscribed events only
        // refresh.
        if (eventId == 95) {
            ((PrefsHolder) PrefsHolder.instance.getValue()).update(false);
        }

        refreshUi();
    }


    @Override
    public final void onStart() {
        super.onStart();
        Analytics analytics = Analytics.getInstance();
        // These ids must match the ones unsubscribed in onStop.
        analytics.subscribe(this, 88, 55, 95);

        String str = FormatUtils.tag;
        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 28 the location permission is requested through PermissionCallback, and this
        // branch does not refresh; below 28 no request is made, the flag is set and the screen is
        // refreshed at once.
        if (sdkVersion >= 28) {
            PermissionCallback oneOffCb = new PermissionCallback(this, 1);
            PermissionManager permissionManager = PermissionManager.getInstance();
            String logTag = LocationHelper.logTag;

            permissionManager.requestPermission(
                    PermissionType.LOCATION,
                    false,
                    oneOffCb
            );

        } else {
            this.locationGranted = true;
            refreshUi();
        }

    }

    @Override
    public final void onStop() {
        Analytics instance = Analytics.getInstance();
        instance.unsubscribe(this, 88, 55, 95);
        super.onStop();
    }

    @Override
    public final String getTag() {
        return CoroutineUtils.getString("NetworkFragment");
    }

}
