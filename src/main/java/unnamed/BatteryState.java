package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/** The battery as the last ACTION_BATTERY_CHANGED told it; -1 where it is not known. */
public final class BatteryState {
    public final int level;
    public final int scale;
    /** BatteryManager.BATTERY_PLUGGED_*, 0 on battery. */
    public final int plugged;

    public BatteryState(int level, int scale, int plugged) {
        this.level = level;
        this.scale = scale;
        this.plugged = plugged;
    }

    public BatteryState(Intent intent) {
        this(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
    }

    public boolean isCharging() {
        return plugged > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BatteryState)) {
            return false;
        }
        BatteryState other = (BatteryState) o;
        return level == other.level && scale == other.scale && plugged == other.plugged;
    }

    @Override
    public int hashCode() {
        return (level * 31 + scale) * 31 + plugged;
    }

    @Override
    public String toString() {
        return "BatteryState{level=" + level + ", scale=" + scale + ", plugged=" + plugged + '}';
    }
}
