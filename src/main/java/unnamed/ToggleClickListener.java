package unnamed;

import android.view.View;

/**
 * Click listener for a toggle host; kind 0 opens or closes, any other kind flips the switch state.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final ToggleHost host;
    public final int kind;

    public ToggleClickListener(ToggleHost toggleHost, int i) {
        super();
        kind = i;
        host = toggleHost;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                if (host.active) {
                    ToggleHost.open(host);
                } else {
                    host.close();
                }
                return;
            }
            default: {
                SwitchState state = this.host.state;
                state.setChecked(!state.isChecked());
                return;
            }
        }
    }
}
