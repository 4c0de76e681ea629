/*
 * Checks whether an int is one of the five stored values 0 to 4 that BarcodeDetail.getKind maps.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;

public final class FiveValueVerifier implements A0_2 {
public static final FiveValueVerifier INSTANCE=new FiveValueVerifier();
@Override
public final boolean a(int i) {
// For example, 4 passes, while 5 and -1 fail.
return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
}
}
