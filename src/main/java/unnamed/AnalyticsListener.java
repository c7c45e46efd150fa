package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to one of Analytics2's usage flags, picked by kind: 0 Add, 1 Control, 2 Access,
 * 3 Backup, 4 Open, 5 Share. A change marks that use as seen (Analytics2.enableEvent).
 */
public final class AnalyticsListener implements PropertyChangeListener {
    private static final String[] NAMES = {"Add", "Control", "Access", "Backup", "Open", "Share"};
    public final int kind;

    public AnalyticsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Analytics2.enableEvent(NAMES[kind]);
    }
}
