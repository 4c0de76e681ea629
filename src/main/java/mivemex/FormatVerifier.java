/*
 * Accepts an int only when NetUtils.incrementOrZero gives a non-zero result, the same test behind
 * BarcodeResult.getFormat.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import app.ui.NetUtils;

public final class FormatVerifier implements A0_2 {
public static final FormatVerifier INSTANCE=new FormatVerifier();
@Override
public final boolean a(int i) {
return NetUtils.incrementOrZero(i) != 0;
}
}
