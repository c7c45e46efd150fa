/*
 * Value holding a token with its expiration and creation timestamps, compared, hashed and printed
 * over all three fields.
 */
package unnamed;

public final class InstallationTokenResult  {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Takes the timestamps before the token, unlike the field order.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof InstallationTokenResult) {
            InstallationTokenResult result = (InstallationTokenResult) other;
            // token must be non-null here and in hashCode, or these calls throw
            // NullPointerException; the timestamps compare by plain ==.
            return this.token.equals(result.token)
                    && this.tokenExpirationTimestamp == result.tokenExpirationTimestamp
                    && this.tokenCreationTimestamp == result.tokenCreationTimestamp;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 1000003 is the multiplier that mixes each field into the running hash.
        int hash = 1000003 ^ token.hashCode();
        long v = tokenExpirationTimestamp;
        // Folds the long into an int by XORing its high and low halves: 0x100000002 gives 2 ^ 1 =
        // 3.
        int hash2 = (int) (v ^ (v >>> 32));
        long v2 = tokenCreationTimestamp;
        return 1000003 * ((hash * 1000003) ^ hash2) ^ (int) (v2 ^ (v2 >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        sb.append(tokenCreationTimestamp);
        sb.append("}");
        return sb.toString();
    }
}
