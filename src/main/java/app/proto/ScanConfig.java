/*
 * Holds scan settings: two c0_2 fields (region and anchor), two strings (label and name), four
 * floats for scale and ratio, and an integer level, tracked by presenceBits. The constructor sets
 * scales to 0.25, ratios to 0.5 and 0.85, level to 1, empty strings, and c0_2.b. The static
 * setRegion and setAnchor helpers store a value and mark its bit. The q switch and registered
 * default instance follow the same pattern as the other messages here.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ScanConfig extends x0_2 implements Y0_2 {
    private static final ScanConfig DEFAULT_INSTANCE;
    private int presenceBits;
    private c0_2 region;
    private String label;
    private String name;
    private c0_2 anchor;
    private float scaleX;
    private float scaleY;
    private float minRatio;
    private float maxRatio;
    private int level;

      public ScanConfig() {
        label = "";
        region = c0_2.b;
        name = "";
        anchor = c0_2.b;
        scaleX = 0.25f;
        scaleY = 0.25f;
        minRatio = 0.5f;
        maxRatio = 0.85f;
        level = 1;
    }

    public static ScanConfigBuilder newBuilder() {
        return ((ScanConfigBuilder) DEFAULT_INSTANCE.c());
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", "", "", "", "", ""};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new ScanConfig();

            case 4:
                return new ScanConfigBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        ScanConfig instance = new ScanConfig();
        DEFAULT_INSTANCE = instance;
        x0_2.i(ScanConfig.class, instance);
    }

    public static void setRegion(ScanConfig self, c0_2 value) {
        // getClass() makes a null region throw NullPointerException before any change. Region
        // takes bit 2 and anchor takes bit 8, so setting both gives presenceBits 10.
        value.getClass();
        self.presenceBits |= 2;
        self.region = value;
    }

    public static void setAnchor(ScanConfig self, c0_2 value) {
        value.getClass();
        self.presenceBits |= 8;
        self.anchor = value;
    }

}
