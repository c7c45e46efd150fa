/*
 * Mutable builder whose public fields are set directly and then handed to the Format constructor
 * by build. The no-argument constructor sets the int settings and floatSetting to -1, longSetting
 * to Long.MAX_VALUE and ratio to 1.0, while the other constructor leaves them at zero.
 */
package unnamed;

import java.util.List;

public final class ImageRequestBuilder {
    /**
     * The option and text fields, and all reference fields, start at 0 or null in both
     * constructors.
     */
    public int fourthOption;
    public int fifthOption;
    public Class typeClass;
    public String firstText;
    public String secondText;
    public String thirdText;
    public int firstOption;
    public int secondOption;
    public String fourthText;
    public ExtraInfo extraInfo;
    public String fifthText;
    public String sixthText;
    public List entries;
    public SchemeInfo schemeInfo;
    public int thirdOption;
    public byte[] data;
    public DisplaySpec displaySpec;
    public int firstSetting;
    public int secondSetting;
    public int thirdSetting;
    public long longSetting;
    public int fourthSetting;
    public int fifthSetting;
    public float floatSetting;
    public float ratio;
    public int sixthSetting;
    public int seventhSetting;
    public int eighthSetting;
    public int ninthSetting;
    public int tenthSetting;

    public ImageRequestBuilder() {
        this.firstSetting = -1;
        this.secondSetting = -1;
        this.thirdSetting = -1;
        this.longSetting = Long.MAX_VALUE;
        this.fourthSetting = -1;
        this.fifthSetting = -1;
        this.floatSetting = -1.0f;
        // ratio starts at 1.0 while floatSetting starts at -1.0.
        this.ratio = 1.0f;
        this.sixthSetting = -1;
        this.seventhSetting = -1;
        this.eighthSetting = -1;
        this.ninthSetting = -1;
        this.tenthSetting = -1;
    }

    /**
     * Each call builds a new Format from this builder.
     */
    public final Format build() {
        return new Format(this);
    }

    // Leaves every field at its zero value.
    public ImageRequestBuilder(int i) {
    }
}
