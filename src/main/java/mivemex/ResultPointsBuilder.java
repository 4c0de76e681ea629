/*
 * Builder for ResultPoints that passes the message to t0_2; ResultPoints.q with i = 5 creates one
 * over the default.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ResultPointsBuilder extends t0_2 implements Y0_2 {
public ResultPointsBuilder(x0_2 message) {
super(message);
}
}
