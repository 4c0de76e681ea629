/*
 * Accepts only 0, 1 and 2; 3 and any negative value return false.
 */
package mivemex;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;

public final class Verifier3 implements A0_2 {
public static final Verifier3 INSTANCE=new Verifier3();
@Override
public final boolean a(int i) {
return i == 0 || i == 1 || i == 2;
}
}
