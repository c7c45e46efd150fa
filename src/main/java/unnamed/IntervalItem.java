package unnamed;

import java.util.ArrayList;

/**
 * A check interval of the deep sleep dialog, in minutes. Never is offered only for the sleep
 * interval, Always only for the interval while charging.
 */
public enum IntervalItem {
    Never(0),
    Min15(15),
    Default(30),
    Hour1(60),
    Hours2(120),
    Hours4(240),
    Always(-1);

    public final int minutes;

    IntervalItem(int minutes) {
        this.minutes = minutes;
    }

    /** The items of one spinner: charging lists Always instead of Never. */
    public static ArrayList<IntervalItem> getItems(boolean charging) {
        ArrayList<IntervalItem> items = new ArrayList<>();
        for (IntervalItem item : values()) {
            if (item == (charging ? Never : Always)) {
                continue;
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public String toString() {
        if (this == Never) {
            return "Never";
        }
        if (this == Always) {
            return "Always";
        }
        return minutes < 60 ? minutes + " min" : (minutes / 60) + " h";
    }
}
