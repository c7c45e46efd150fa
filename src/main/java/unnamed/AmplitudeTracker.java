/*
 * Holds an on/off flag and a JSON property set, plus a log tag.
 */
package unnamed;

import org.json.JSONObject;

public final class AmplitudeTracker {
  public static final String TAG = CoroutineUtils.makeTag("AmplitudeWrapper");
  public boolean enabled;
  public JSONObject properties;
}
