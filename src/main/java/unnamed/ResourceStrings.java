package unnamed;

import android.content.Context;

public abstract class ResourceStrings {

    /**
     * Read once, when the class is first used. AppHolder must already hold a context by then, and
     * the value does not follow later configuration changes.
     */
    public static final String defaultString = ((Context) AppHolder.holder.context).getString(com.ralvovio.sync.R.string.application_name);


    /** The extension of a file name, lower case, without the dot; "" when there is none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.US);
    }
}
