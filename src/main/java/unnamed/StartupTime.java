/*
 * Immutable value holding three clock readings: epoch millis, elapsed realtime and uptime millis.
 * equals, hashCode and toString all cover every field.
 */
package unnamed;

public final class StartupTime {

  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null o fails instanceof and returns false.
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return this.epochMillis == that.epochMillis
           && this.elapsedRealtime == that.elapsedRealtime
           && this.uptimeMillis == that.uptimeMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by XOR of its high and low halves, then mixed with the
    // multiplier 1000003. Equal objects therefore always hash equal, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((epochMillis >>> 32) ^ epochMillis);
    h$ *= 1000003;
    h$ ^= (int) ((elapsedRealtime >>> 32) ^ elapsedRealtime);
    h$ *= 1000003;
    h$ ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
    return h$;
  }

  @Override
  public final String toString() {
    return "StartupTime{"
        + "epochMillis=" + epochMillis
        + ", elapsedRealtime=" + elapsedRealtime
        + ", uptimeMillis=" + uptimeMillis
        + "}";
  }
}
