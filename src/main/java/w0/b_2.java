/*
 * Returns Q1.a_2.a_3.b(0, n, 0, Q1.a_2.g(textStyle)). n starts as Q1.a_2.h(textStyle) when
 * Q1.a_2.d holds and isMonospace is set or lineHeightFactor is 2, 4 or 5, and as Integer.MAX_VALUE
 * otherwise; when n differs from Q1.a_2.j(textStyle), Af.j.u(K0_2.a(textSize), that value, n)
 * replaces it.
 */
package w0;

import t0.K0_2;

public final class b_2 {
    public static final long a(float textSize, int lineHeightFactor, long textStyle, boolean isMonospace) {
        int maxLines;
        if ((isMonospace || lineHeightFactor == 2 || lineHeightFactor == 4 || lineHeightFactor == 5) && Q1.a_2.d(textStyle)) {
            maxLines = Q1.a_2.h(textStyle);
        } else {
            maxLines = Integer.MAX_VALUE;
        }
        int width = Q1.a_2.j(textStyle);
        if (width != maxLines) {
            int clampResult = Af.j.u(K0_2.a(textSize), Q1.a_2.j(textStyle), maxLines);
            maxLines = clampResult;
        }
        return Q1.a_2.a_3.b(0, maxLines, 0, Q1.a_2.g(textStyle));
    }
}
