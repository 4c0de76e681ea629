/*
 * Builder for BarcodeResult that hands the message to t0_2; BarcodeResult.q with i = 5 builds one
 * over the default.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class BarcodeResultBuilder extends t0_2 implements Y0_2 {
public BarcodeResultBuilder(x0_2 message) {
super(message);
}

// Not usable; always fails with a NullPointerException.
public BarcodeResultBuilder() {
// super(null) runs first, so the t0_2 constructor sees a null message before the throw.
super(null);
throw null;
}
}
