package unnamed;

/**
 * How the user has used the app, as bits (the analytics "User Eng Type"): record sets bits, the
 * value is kept in SyncStatistics/user_engagement.
 */
public final class UserEngagement {
    /** How many of the lowest bits count as using the app. */
    public final int kind;
    public long value;

    public UserEngagement(int kind) {
        this.kind = kind;
    }

    public synchronized void record(long bits) {
        value |= bits;
        ((android.content.Context) AppHolder.holder.context).getSharedPreferences("SyncStatistics", 0)
                .edit().putLong("user_engagement", value).apply();
    }

    /** Engaged once any use beyond opening the app is recorded. */
    public boolean isEngaged() {
        return (value >> kind) != 0;
    }

    public boolean isActive() {
        return value != 0;
    }

    /** The bits as 16 binary digits. */
    @Override
    public String toString() {
        String bits = Long.toBinaryString(value & 0xFFFFL);
        return "0000000000000000".substring(bits.length()) + bits;
    }
}
