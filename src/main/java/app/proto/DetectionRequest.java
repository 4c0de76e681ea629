/*
 * Holds one request made of model options, a scan config and a result group, with presenceBits
 * recording which of the first two have been set. A single default instance is built in the static
 * block and registered with x0_2.i. Both newBuilder and the q switch start from that instance.
 * Callers fill a request through the static setOptions and setConfig helpers, which store the
 * value and mark its bit.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectionRequest extends x0_2<DetectionRequest, DetectionRequestBuilder> implements Y0_2 {
    private static final DetectionRequest DEFAULT_INSTANCE;
    private int presenceBits;
    private ModelOptions options;
    private ScanConfig config;
    private ResultGroup resultGroup;

    public DetectionRequest() {
    }

    public static DetectionRequestBuilder newBuilder() {
        return ((DetectionRequestBuilder) DEFAULT_INSTANCE.c());
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        // The switch uses method minus one, so method 1 reaches case 0 and returns the byte 1, and
        // method 3 reaches case 2. Method 2, any value of 7 or more, and anything else unmatched
        // return null.
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", "", "", ""};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new DetectionRequest();

            case 4:
                return new DetectionRequestBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        DetectionRequest instance = new DetectionRequest();
        DEFAULT_INSTANCE = instance;
        x0_2.i(DetectionRequest.class, instance);
    }

    /**
     * Options take bit 1 and config takes bit 2, so once both helpers have run presenceBits is 3.
     */
    public static void setOptions(DetectionRequest self, ModelOptions options) {
        self.options = options;
        self.presenceBits |= 1;
    }

    public static void setConfig(DetectionRequest self, ScanConfig config) {
        self.config = config;
        self.presenceBits |= 2;
    }

}
