/*
 * Ranks candidate aspect ratios against a target ratio, and tests whether a pixel size matches a
 * ratio when a dimension may be padded to a multiple of 16. The comparator draws every ratio as a
 * rectangle inside one shared box set by a default ratio, so the ratios can be compared by
 * coverage and area. The static checks compare the length that one side implies through the ratio
 * with the other side's actual length, within a 16-pixel window.
 */
package app.camera.util;

import app.lambda.MiscHelpers;

import sizes.SizeHelper;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

public final class AspectRatios {
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Sorting with this comparator puts first the ratios whose rectangle covers the target's in
     * both dimensions, smallest area first. The rest follow, largest overlap with the target
     * first.
     */
    public static final class AspectRatioComparator implements Comparator {
        public final Rational defaultRatio;
        public final RectF ratioRect;

        public AspectRatioComparator(Rational rational, Rational fallbackRatio) {
            // defaultRatio must be assigned before ratioRect, because toRectF reads it.
            this.defaultRatio = fallbackRatio == null ? new Rational(4, 3) : fallbackRatio;
            this.ratioRect = toRectF(rational);
        }

        /**
         * Returns the largest rectangle of the given ratio that fits, anchored at the origin, in a
         * box of defaultRatio's numerator by its denominator. With a 4:3 default, 16:9 gives 4 by
         * 2.25 and 1:1 gives 3 by 3.
         */
        public final RectF toRectF(Rational rational) {
            if (rational.floatValue() == this.defaultRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, this.defaultRatio.getNumerator(), this.defaultRatio.getDenominator());
            }
            if (rational.floatValue() > this.defaultRatio.floatValue()) {
                return new RectF(0.0f, 0.0f, this.defaultRatio.getNumerator(), (float) rational.getDenominator() * this.defaultRatio.getNumerator() / rational.getNumerator());
            }
            return new RectF(0.0f, 0.0f, (float) rational.getNumerator() * this.defaultRatio.getDenominator() / rational.getDenominator(), this.defaultRatio.getDenominator());
        }

        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            Rational rational = (Rational) first;
            Rational other = (Rational) second;
            if (rational.equals(other)) {
                return 0;
            }
            RectF rectF = toRectF(rational);
            RectF otherRect = toRectF(other);
            RectF targetRect = this.ratioRect;
            boolean fits = rectF.width() >= targetRect.width() && rectF.height() >= targetRect.height();
            boolean otherFits = otherRect.width() >= targetRect.width() && otherRect.height() >= targetRect.height();
            // When both rectangles cover the target, the smaller area sorts first. When only one
            // covers it, that one sorts first. When neither does, the one sharing more area with
            // the target sorts first, which is why the difference is negated.
            return fits ? otherFits ? (int) Math.signum((rectF.width() * rectF.height()) - (otherRect.width() * otherRect.height())) : -1 : otherFits ? 1 : -((int) Math.signum(intersectionArea(rectF, targetRect) - intersectionArea(otherRect, targetRect)));
        }

        public static float intersectionArea(RectF rectF, RectF other) {
            // Every rectangle starts at the origin, so the overlap is the smaller width times the
            // smaller height. For example, 4 by 2.25 against 3 by 3 gives 3 times 2.25, which is
            // 6.75.
            return (rectF.width() < other.width() ? rectF.width() : other.width()) * (rectF.height() < other.height() ? rectF.height() : other.height());
        }
    }

    // Dimensions that are multiples of 16 are matched with a tolerance of 16 pixels.
    public static boolean isSupportedResolution(Rational rational, Size size) {
        Size thresholdSize = SizeHelper.THRESHOLD_SIZE;
        if (rational == null) {
            return false;
        }
        if (rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        if (size.getWidth() * size.getHeight() < SizeHelper.area(thresholdSize)) {
            return false;
        }
        int width = size.getWidth();
        int height = size.getHeight();
        Rational inverse = new Rational(rational.getDenominator(), rational.getNumerator());
        // When only one side is a multiple of 16, the other side's implied length is checked
        // against it. When neither side is, the size is rejected.
        if (width % 16 != 0 || height % 16 != 0) {
            return width % 16 == 0 ? isWithinRatioTolerance(height, width, rational) : height % 16 == 0 ? isWithinRatioTolerance(width, height, inverse) : false;
        }
        // When both sides are aligned, either side is assumed to carry 16 pixels of padding. For
        // 16:9 at 1920x1088, if the size clears the area threshold, 1072 times 16/9 is about
        // 1905.8, which lies inside 1904 to 1936.
        if (isWithinRatioTolerance(Math.max(0, height - 16), width, rational) || isWithinRatioTolerance(Math.max(0, width - 16), height, inverse)) {
            return true;
        }
        return false;
    }

    public static boolean isWithinRatioTolerance(int length, int alignedLength, Rational rational) {
        MiscHelpers.checkArgument(alignedLength % 16 == 0);
        // This value is the length scaled by the ratio, which is the size it implies for the
        // aligned side. The test excludes both ends of the window.
        double numerator = (double) (rational.getNumerator() * length) / rational.getDenominator();
        return numerator > ((double) Math.max(0, alignedLength - 16)) && numerator < ((double) (alignedLength + 16));
    }
}
