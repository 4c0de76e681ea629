/*
 * Derives constraints whose third component depends on a line count, from two sample-text
 * measurements taken once per instance. a measures d_2.a with 1 and d_2.b with 2 through r_2.a,
 * keeps the first result in g and the difference in f, and builds its result with Q1.b_2.a. The
 * nested a_2.a reuses the passed instance or the static h when it matches, and only otherwise
 * builds one.
 */
package w0;

import B1.M_2;
import B1.N_2;
import B1.r_2;

import F1.n_2;

import Q1.m_2;

public final class c_2 {
    public static c_2 h;
    public final m_2 a;
    public final M_2 b;
    public final Q1.d_2 c;
    public final n_2.a_2 d;
    public final M_2 e;
    /**
     * NaN in either f or g makes a measure both samples again.
     */
    public float f;
    public float g;

    public c_2(m_2 layoutParams, M_2 textMeasurer, Q1.d_2 constraints, n_2.a_2 resolver) {
        this.a = layoutParams;
        this.b = textMeasurer;
        this.c = constraints;
        this.d = resolver;
        this.e = N_2.b(textMeasurer, layoutParams);
        float nan = Float.NaN;
        this.f = nan;
        this.g = nan;
    }

    public final long a(int lineCount, long constraintsValue) {
        float baseline = this.g;
        float height = this.f;
        // Measure one and two lines once and cache the first line height and the per-line increment.
        if (Float.isNaN(baseline) || Float.isNaN(height)) {
            String ellipsis = d_2.a;
            long ellipsisConstraints = Q1.b_2.b(0, 0, 15);
            n_2.a_2 resolverCopy = this.d;
            baseline = r_2.a(ellipsis, this.e, ellipsisConstraints, this.c, resolverCopy, 1, 96).d();
            String newlineEllipsis = d_2.b;
            long newlineConstraints = Q1.b_2.b(0, 0, 15);
            n_2.a_2 newlineResolverCopy = this.d;
            height = r_2.a(newlineEllipsis, this.e, newlineConstraints, this.c, newlineResolverCopy, 2, 96).d() - baseline;
            this.g = baseline;
            this.f = height;
        }
        int offset;
        // For any count other than one the value is g plus f per extra line, rounded, then kept
        // between 0 and Q1.a_2.g(constraintsValue): with g 20, f 18 and three lines,
        // round(18*2+20) is 56, cut to 50 if that bound is 50; a count of 0 gives g minus f,
        // floored at 0.
        if (lineCount != 1) {
            offset = Math.round((height * (lineCount - 1)) + baseline);
            if (offset < 0) {
                offset = 0;
            }
            int maxHeight = Q1.a_2.g(constraintsValue);
            if (offset > maxHeight) {
                offset = maxHeight;
            }
        } else {
            // A single line takes Q1.a_2.i(constraintsValue) in place of the measured value.
            offset = Q1.a_2.i(constraintsValue);
        }
        return Q1.b_2.a(Q1.a_2.j(constraintsValue), Q1.a_2.h(constraintsValue), offset, Q1.a_2.g(constraintsValue));
    }

    public static final class a_2 {
        public static c_2 a(c_2 existingInstance, m_2 layoutParams, M_2 textMeasurer, Q1.c_2 density, n_2.a_2 resolver) {
            // A match needs the same layoutParams and resolver by reference, an equal N_2.b result
            // and an equal getDensity.
            if (existingInstance != null
                    && layoutParams == existingInstance.a
                    && N_2.b(textMeasurer, layoutParams).equals(existingInstance.b)
                    && density.getDensity() == existingInstance.c.a
                    && resolver == existingInstance.d) {
                return existingInstance;
            }

            // h is one shared slot, so alternating between two differing configurations rebuilds
            // each time; each new build overwrites it.
            c_2 cachedCalculator = c_2.h;
            if (cachedCalculator != null
                    && layoutParams == cachedCalculator.a
                    && N_2.b(textMeasurer, layoutParams).equals(cachedCalculator.b)
                    && density.getDensity() == cachedCalculator.c.a
                    && resolver == cachedCalculator.d) {
                return cachedCalculator;
            }

            c_2 newCalculator = new c_2(layoutParams, N_2.b(textMeasurer, layoutParams), new Q1.d_2(density.getDensity(), density.R0()), resolver);
            c_2.h = newCalculator;
            return newCalculator;
        }
    }
}
