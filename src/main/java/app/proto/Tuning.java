/*
 * Holds tuning values: a c0_2 name, a K1_2 extra, an enabled flag, a ratio and a mode, alongside
 * presenceBits. The constructor makes every new instance, including the registered default, start
 * with enabled true, ratio 0.75 and mode 1 rather than Java's false and zero. Its q switch returns
 * a fresh Tuning, a TuningBuilder, or the default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class Tuning extends x0_2 implements Y0_2 {
    private static final Tuning DEFAULT_INSTANCE;
    private int presenceBits;
    private c0_2 name;
    private K1_2 extra;
    private boolean enabled;
    private float ratio;
    private int mode;

      public Tuning() {
        name = c0_2.b;
        mode = 1;
        ratio = 0.75f;
        enabled = true;
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = {"", "", "", "", "", ""};
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new Tuning();

            case 4:
                return new TuningBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        Tuning instance = new Tuning();
        DEFAULT_INSTANCE = instance;
        x0_2.i(Tuning.class, instance);
    }

}
