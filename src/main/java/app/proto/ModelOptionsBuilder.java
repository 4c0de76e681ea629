/*
 * Builder for ModelOptions. ModelOptions' q creates it from the default instance, and its
 * one-argument constructor passes that message to t0_2.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ModelOptionsBuilder extends t0_2 implements Y0_2 {
    // Not usable: always throws
    public ModelOptionsBuilder() {
        super(null);
        throw null;
    }

    public ModelOptionsBuilder(x0_2 message) {
        super(message);
    }
}
