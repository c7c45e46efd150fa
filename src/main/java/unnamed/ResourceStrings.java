package unnamed;

import android.content.Context;

public abstract class ResourceStrings {

    /**
     * Read once, when the class is first used. AppHolder must already hold a context by then, and
     * the value does not follow later configuration changes.
     */
    public static final String defaultString = ((Context) AppHolder.holder.context).getString(2131886158);

}
