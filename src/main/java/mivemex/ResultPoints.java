/*
 * Holds a list of points and a label, with no getters of its own. The shared default is reachable
 * only through q with i = 6. As in ParsedInfo, q has no memo byte, and unknown selectors return
 * null.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ResultPoints extends x0_2 implements Y0_2 {
private static final ResultPoints defaultInstance;
private int bitField0;
private D0_2 points;
private String label;

static {
ResultPoints techno = new ResultPoints();
defaultInstance = techno;
x0_2.i(ResultPoints.class, techno);
}

public ResultPoints() {
// Starts as the shared g1_2.d list, the same object BarcodeResult uses for its empty lists.
points = g1_2.d;
label = "";
}

public final Object q(int i, x0_2 message) {
switch (i - 1) {
case 0:
return (byte) 1;
case 1:
return null;
case 2:
// ResultPoint.class is the only non-string entry, and it follows three strings.
Object[] objArr = {"", "", "", ResultPoint.class};
ResultPoints techno = defaultInstance;
return new h1_2(techno, "", objArr);
case 3:
return new ResultPoints();
case 4:
return new ResultPointsBuilder(defaultInstance);
case 5:
return defaultInstance;
default:
return null;
}
}
}
