package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF_8;

    static {
        // forName throws for unsupported names; all six are charsets every Java platform must
        // support, so this initialiser does not fail.
        Charset forName = Charset.forName("UTF-8");
        wx.k(forName, "forName(...)");
        UTF_8 = forName;
        wx.k(Charset.forName("UTF-16"), "forName(...)");
        wx.k(Charset.forName("UTF-16BE"), "forName(...)");
        wx.k(Charset.forName("UTF-16LE"), "forName(...)");
        wx.k(Charset.forName("US-ASCII"), "forName(...)");
        wx.k(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
