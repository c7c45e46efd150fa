/*
 * Holds an integer value together with shared keyword sets (auto/none, three marker shapes,
 * filled/open, three label positions) and a pattern matching runs of whitespace.
 */
package unnamed;

import java.util.regex.Pattern;

public final class LineStyleOptions {
    public static final Pattern whitespacePattern = Pattern.compile("\\s+");
    public static final OptionSet autoNoneOptions = OptionSet.of(2, "auto", "none");
    public static final OptionSet markerShapes = OptionSet.of(3, "dot", "sesame", "circle");
    public static final OptionSet fillOptions = OptionSet.of(2, "filled", "open");
    public static final OptionSet labelPositions = OptionSet.of(3, "after", "before", "outside");
    public final int value;

    public LineStyleOptions(int value, int i, int j) {
        this.value = value;
    }
}
