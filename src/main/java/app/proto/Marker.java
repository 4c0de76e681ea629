/*
 * Defines a message with no fields of its own: the array passed to h1_2 in q's branch for method 3
 * is null rather than a list of entries. It still builds and registers one default instance in its
 * static block. From q it returns a fresh Marker, a MarkerBuilder, or that instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class Marker extends x0_2 implements Y0_2 {
    private static final Marker DEFAULT_INSTANCE;

    public Marker() {
    }

    @Override
    public final Object q(int method, x0_2 argument) {
        switch (method - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] fields = null;
                return new h1_2(DEFAULT_INSTANCE, "", fields);

            case 3:
                return new Marker();

            case 4:
                return new MarkerBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

        }
        return null;

    }

    static {
        Marker instance = new Marker();
        DEFAULT_INSTANCE = instance;
        x0_2.i(Marker.class, instance);
    }
}
