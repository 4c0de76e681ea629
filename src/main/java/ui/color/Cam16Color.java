/*
 * Represents a colour in the CAM16 appearance model and converts between it and packed ARGB.
 * fromArgb runs an sRGB colour forward through linearisation, XYZ, CAM16 RGB, chromatic adaptation
 * and nonlinear compression to get hue, chroma and lightness, always under
 * ViewingConditions.DEFAULT. fromLightnessChromaHue fills the same fields directly from J, C and
 * h. toArgb runs the steps in reverse under whatever conditions it is given. The brightness,
 * redness and yellowness fields hold J* = 1.7J/(1 + 0.007J), a* and b*.
 */
package ui.color;

import android.graphics.Color;

import colorutils.ColorUtils;

public final class Cam16Color {
    public final float brightness;
    public final float chroma;
    public final float hue;
    public final float lightness;
    public final float redness;
    public final float yellowness;

    public Cam16Color(float hue, float chroma, float lightness, float brightness, float redness, float yellowness) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.redness = redness;
        this.yellowness = yellowness;
    }

    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Each 0–255 channel is linearised before the matrix products; the three rows of
        // SRGB_TO_XYZ then give X, Y and Z.
        float r = ColorMath.linearized(Color.red(argb));
        float g = ColorMath.linearized(Color.green(argb));
        float b = ColorMath.linearized(Color.blue(argb));
        float[][] m = ColorMath.SRGB_TO_XYZ;
        float[] r2 = m[0];
        float x = (r * r2[0]) + (g * r2[1]) + (b * r2[2]);
        float[] g2 = m[1];
        float y = (r * g2[0]) + (g * g2[1]) + (b * g2[2]);
        float[] b2 = m[2];
        float z = (r * b2[0]) + (g * b2[1]) + (b * b2[2]);
        float[][] m2 = ColorMath.XYZ_TO_CAM16RGB;
        float l = (m2[0][0] * x) + (m2[0][1] * y) + (m2[0][2] * z);
        float m22 = (m2[1][0] * x) + (m2[1][1] * y) + (m2[1][2] * z);
        float s = (x * m2[2][0]) + (y * m2[2][1]) + (z * m2[2][2]);
        float[] rgbD = viewingConditions.rgbD;
        float rD = rgbD[0] * l;
        float gD = rgbD[1] * m22;
        float bD = rgbD[2] * s;
        // Compresses |component| × fl / 100 with exponent 0.42. Taking the absolute value keeps
        // pow defined for negative inputs, and signum restores the sign on the next lines.
        float ra = (float) Math.pow(((viewingConditions.fl * Math.abs(rD)) / 100.0d), 0.42d);
        float ga = (float) Math.pow(((viewingConditions.fl * Math.abs(gD)) / 100.0d), 0.42d);
        float ba = (float) Math.pow(((viewingConditions.fl * Math.abs(bD)) / 100.0d), 0.42d);
        // Maps the compressed value into (-400, 400). ra / (ra + 27.13) approaches 1 for large ra;
        // ra = 27.13 gives exactly 200.
        float rC = (Math.signum(rD) * 400.0f * ra) / (ra + 27.13f);
        float gC = (Math.signum(gD) * 400.0f * ga) / (ga + 27.13f);
        float bC = (Math.signum(bD) * 400.0f * ba) / (ba + 27.13f);
        // a and b2d are the opponent signals. u feeds the denominator of t, and p2 is the
        // achromatic response used for J.
        float a = (float) (gC * -12.0d + rC * 11.0d + bC) / 11.0f;
        float b2d = (float) (rC + gC - bC * 2.0d) / 9.0f;
        float u = (21.0f * bC + (rC * 20.0f + gC * 20.0f)) / 20.0f;
        float p2 = (rC * 40.0f + gC * 20.0f + bC) / 20.0f;
        // atan2 yields degrees in [-180, 180], so a negative angle such as -90 is shifted to 270,
        // leaving hue in [0, 360).
        float hue = (float) Math.atan2(b2d, a) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = (hue * 3.1415927f) / 180.0f;
        // J = 100 × (p2 × nbb / aw)^(c × z), so J is exactly 100 when p2 × nbb equals aw.
        float j = (float) Math.pow((p2 * viewingConditions.nbb) / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0f;
        Math.sqrt(j / 100.0f);
        float awShifted = viewingConditions.aw + 4.0f;
        float hPrime = hue < 20.14d ? hue + 360.0f : hue;
        float p1 = (float) (Math.cos(hPrime * 3.141592653589793d / 180.0d + 2.0d) + 3.8d) * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float t = p1 * (float) Math.sqrt((b2d * b2d) + (a * a)) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d) * (float) Math.pow(t, 0.9d);
        // Chroma C = alpha × sqrt(J / 100); colorfulness M scales it by fLRoot.
        float cVal = alpha * ((float) Math.sqrt(j / 100.0d));
        float colorfulness = viewingConditions.fLRoot * cVal;
        Math.sqrt(alpha * viewingConditions.c / awShifted);
        // M* = ln(1 + 0.0228 M) × 43.85965, where 43.85965 is 1/0.0228. M* becomes the radius of
        // the a*, b* pair.
        float mStar = (float) Math.log((colorfulness * 0.0228f) + 1.0f) * 43.85965f;
        // The fourth argument is J*; for J = 50 it is 85 / 1.35 ≈ 62.96. The last two arguments
        // are M* projected onto the hue angle.
        return new Cam16Color(hue, cVal, j, (1.7f * j) / (0.007f * j + 1.0f), mStar * ((float) Math.cos(hueRadians)), mStar * ((float) Math.sin(hueRadians)));
    }

    /**
     * Takes J, C and hue in degrees as given, with no clamping, and derives only M*, a*, b* and J*
     * under DEFAULT conditions. Chroma 0 gives a* = b* = 0.
     */
    public static Cam16Color fromLightnessChromaHue(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        double lightnessRatio = lightness / 100.0d;
        Math.sqrt(lightnessRatio);
        float awShifted = viewingConditions.aw + 4.0f;
        // M uses the same formula as fromArgb, so both factories produce matching a* and b* for
        // equal J, C and h.
        float colorfulness = viewingConditions.fLRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c / awShifted);
        float mStar = (float) Math.log(colorfulness * 0.0228d + 1.0d) * 43.85965f;
        double hueRadians = 3.1415927f * hue / 180.0f;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    /**
     * Reads only hue, chroma and lightness. A colour made by fromArgb round-trips only when
     * DEFAULT is passed here, since fromArgb always uses DEFAULT.
     */
    public final int toArgb(ViewingConditions viewingConditions) {
        float alpha;
        float chromaValue = this.chroma;
        float lightnessValue = this.lightness;
        // Zero chroma or zero lightness forces alpha to 0, which avoids dividing by sqrt(0) when J
        // is 0.
        if (chromaValue == 0.0f || lightnessValue == 0.0f) {
            alpha = 0.0f;
        } else {
            alpha = chromaValue / ((float) Math.sqrt(lightnessValue / 100.0d));
        }
        double tBase = 1.64 - Math.pow(0.29, viewingConditions.n);
        // Recovers t by undoing fromArgb: divide out (1.64 − 0.29^n)^0.73, then raise to 1/0.9 =
        // 1.1111.
        float p2 = (float) Math.pow(alpha / Math.pow(tBase, 0.73), 1.1111111111111112d);
        double d = ((this.hue * 3.1415927f) / 180.0f);
        float et = ((float) (Math.cos(d + 2.0d) + 3.8d)) * 0.25f;
        // Inverts the J formula to recover the achromatic response: J = 100 gives jRoot = 1 and gN
        // = aw.
        float jRoot = (float) Math.pow(lightnessValue / 100.0d, (1.0d / viewingConditions.c) / viewingConditions.z);
        float gN = viewingConditions.aw * jRoot;
        float p1 = et * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float gD = gN / viewingConditions.nbb;
        float sin = (float) Math.sin(d);
        float cos = (float) Math.cos(d);
        // Solves for the opponent magnitude u from p2 (which holds t), the eccentricity term p1
        // and the hue. a and b are its projections onto the hue angle.
        float u = (((0.305f + gD) * 23.0f) * p2) / ((((p1 * 23.0f) + ((11.0f * p2) * cos)) + ((108.0f * p2) * sin)));
        float a = u * cos;
        float b = u * sin;
        // These combinations over 1403 turn gD, a and b back into the compressed r, g, b
        // responses.
        float gR = 460.0f * gD;
        float r = ((gR + (451.0f * a)) + (288.0f * b)) / 1403.0f;
        float g = (gR - (891.0f * a)) - (261.0f * b);
        float g2 = g / 1403.0f;
        float f4 = gR - (220.0f * a);
        float f5 = b * 6300.0f;
        float b2 = (f4 - f5) / 1403.0f;
        float rF = 100.0f / viewingConditions.fl;
        // Undoes the 400·x/(x + 27.13) step and the 0.42 exponent (2.3809 = 1/0.42). max(0, …)
        // turns the negative ratio that arises when |r| exceeds 400 into 0, so pow never gets a
        // negative base.
        float rA = Math.signum(r) * rF * ((float) Math.pow(((float) Math.max(0.0d, (Math.abs(r) * 27.13d) / (400.0d - Math.abs(r)))), 2.380952380952381d));
        float gA = Math.signum(g2) * rF * ((float) Math.pow(((float) Math.max(0.0d, (Math.abs(g2) * 27.13d) / (400.0d - Math.abs(g2)))), 2.380952380952381d));
        float bA = Math.signum(b2) * rF * ((float) Math.pow(((float) Math.max(0.0d, (Math.abs(b2) * 27.13d) / (400.0d - Math.abs(b2)))), 2.380952380952381d));
        float[] rgbD = viewingConditions.rgbD;
        // Divides out the adaptation factors; CAM16RGB_TO_XYZ and ColorUtils.argbFromXyz then give
        // the packed colour.
        float rAF = rA / rgbD[0];
        float gAF = gA / rgbD[1];
        float bAF = bA / rgbD[2];
        float[][] b3 = ColorMath.CAM16RGB_TO_XYZ;
        float x = (b3[0][0] * rAF) + (b3[0][1] * gAF) + (b3[0][2] * bAF);
        float y = (b3[1][0] * rAF) + (b3[1][1] * gAF) + (b3[1][2] * bAF);
        float bAF2 = (b3[2][0] * rAF) + (b3[2][1] * gAF) + (b3[2][2] * bAF);
        return ColorUtils.argbFromXyz(x, y, bAF2);
    }
}
