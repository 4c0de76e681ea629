/*
 * Two sample strings that c_2.a measures, passing 1 with a and 2 with b.
 */
package w0;

import Lg.n_2;

import androidx.camera.core.impl.v0_2;

public final class d_2 {
    public static final String a = n_2.C(10, "H");
    public static final String b = v0_2.o('\n', a, a);
}
