/*
 * Builder paired with DetectionRequest. The one-argument constructor passes the given message to
 * t0_2, and DetectionRequest's q creates the builder from its default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectionRequestBuilder extends t0_2<DetectionRequest, DetectionRequestBuilder> implements Y0_2 {
    // Not usable: always throws
    public DetectionRequestBuilder() {
        super(null);
        throw null;
    }

    public DetectionRequestBuilder(x0_2 message) {
        super(message);
    }
}
