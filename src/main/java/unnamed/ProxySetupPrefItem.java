package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

/**
 * The proxy row of the network screen: the title, what proxy is set (second line) and a switch at
 * the end that shows whether it is in use; the switch only shows, the row opens the proxy's details.
 * toggle and proxySwitch are the same switch.
 */
public final class ProxySetupPrefItem extends ItemScope {
    public final SyncSwitch toggle;
    public final SyncSwitch proxySwitch;

    public ProxySetupPrefItem(Context context, int titleRes) {
        super(context, titleRes);
        toggle = new SyncSwitch(context);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        proxySwitch = toggle;
        ((FrameLayout) view).addView(toggle, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0));
    }
}
