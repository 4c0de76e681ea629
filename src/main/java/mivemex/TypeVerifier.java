/*
 * Accepts an int only when ComponentUtils.mapIndexToCode gives a non-zero result, matching the
 * check in BarcodeResult.getType.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import app.utils.ComponentUtils;

public final class TypeVerifier implements A0_2 {
public static final TypeVerifier INSTANCE=new TypeVerifier();
@Override
public final boolean a(int i) {
return ComponentUtils.mapIndexToCode(i) != 0;
}
}
