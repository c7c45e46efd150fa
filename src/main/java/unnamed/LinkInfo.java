package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * What a job or folder link tells before it is added (AddSlaveJobFragment): the parameters of the
 * link ("...#k=KEY&f=NAME&e=EXPIRY", or a query), its name and its expiry in seconds (0: none).
 */
public final class LinkInfo {
    public String name;
    public long expiry;

    /** The link's parameters by name; empty for text that is not a link. */
    public static Map<String, String> parseLink(String link) {
        Map<String, String> params = new HashMap<>();
        if (link == null) {
            return params;
        }
        try {
            Uri uri = Uri.parse(StringUtils.normalizeLink(link));
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            // Text that is no URI has no parameters.
        }
        return params;
    }

    public static LinkInfo fromParsed(Map<String, String> params) {
        LinkInfo info = new LinkInfo();
        info.name = params.get("f");
        String expiry = params.get("e");
        if (expiry != null) {
            try {
                info.expiry = Long.parseLong(expiry);
            } catch (NumberFormatException e) {
                info.expiry = 0;
            }
        }
        return info;
    }
}
