/*
 * Holds one analytics event with its JSON parts and timestamp. When run, it passes the event to
 * the client's logEvent, but only while the client's apiKey is non-empty.
 */
package unnamed;

import org.json.JSONObject;

public final class DelayedNotifyTask implements Runnable {
  public final AnalyticsClient sink;
  public final String eventName;
  public final JSONObject params;
  public final JSONObject context;
  public final JSONObject filters;
  public final JSONObject totalParams;
  public final long timestamp;

  public DelayedNotifyTask(
    AnalyticsClient sink,
    String eventName,
    JSONObject params,
    JSONObject context,
    JSONObject filters,
    long timestamp
  ) {
    this.sink = sink;
    this.eventName = eventName;
    this.params = params;
    this.context = context;
    this.filters = filters;
    // The only constructor sets totalParams to null, so logEvent always gets null in that slot.
    this.totalParams = null;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    if (!JsonUtils.isEmpty(sink.apiKey)) {
      sink.logEvent(eventName, params, totalParams, context, filters, timestamp);
    }
  }
}
