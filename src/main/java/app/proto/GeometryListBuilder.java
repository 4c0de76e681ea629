/*
 * Builder for GeometryList. It is created in GeometryList's q from the default instance, and its
 * one-argument constructor hands that message to t0_2.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class GeometryListBuilder extends t0_2 implements Y0_2 {
    // Not usable: always throws
    public GeometryListBuilder() {
        super(null);
        throw null;
    }

    public GeometryListBuilder(x0_2 message) {
        super(message);
    }
}
