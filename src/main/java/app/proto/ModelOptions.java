/*
 * Carries model settings: name and path, result limit, threshold and minimum score, mode, input
 * width and height, channels, extra options and a geometry list. The constructor sets non-zero
 * starting values, so even the default instance reads maxResults 10, threshold 0.5, minScore 0.05,
 * mode 1 and inputWidth 320. The static setGeometry and setModelPath helpers each store their
 * value and OR a distinct bit into presenceBits.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ModelOptions extends x0_2 implements Y0_2 {
    private static final ModelOptions DEFAULT_INSTANCE;
    private int presenceBits;
    private String modelName;
    private c0_2 modelPath;
    private int maxResults;
    private float threshold;
    private float minScore;
    private K1_2 extraOptions;
    private int mode;
    private int inputWidth;
    private int inputHeight;
    private GeometryList geometry;
    private int channels;

      public ModelOptions() {
        modelName = "";
        modelPath = c0_2.b;
        maxResults = 10;
        threshold = 0.5f;
        minScore = 0.05f;
        mode = 1;
        inputWidth = 320;
        inputHeight = 4;
        channels = 2;
    }

    public static ModelOptionsBuilder newBuilder() {
        return ((ModelOptionsBuilder) DEFAULT_INSTANCE.c());
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new ModelOptions();

            case 4:
                return new ModelOptionsBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        ModelOptions instance = new ModelOptions();
        DEFAULT_INSTANCE = instance;
        x0_2.i(ModelOptions.class, instance);
    }

    public static void setGeometry(ModelOptions self, GeometryList value) {
        GeometryList geometryList = value;
        self.geometry = geometryList;
        // Geometry takes bit 32 and the model path takes bit 2, so after both setters presenceBits
        // is 34.
        self.presenceBits = 32 | self.presenceBits;
    }

    public static void setModelPath(ModelOptions self, c0_2 value) {
        // getClass() makes a null path throw NullPointerException before any bit or field changes,
        // so a failed call leaves the options as they were.
        value.getClass();
        self.presenceBits |= 2;
        self.modelPath = value;
    }

}
