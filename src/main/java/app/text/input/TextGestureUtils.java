/*
 * Maps screen positions and rectangles to text offsets and ranges in a text field's layout, and
 * classifies characters for gesture handling. Positions and ranges are longs packed in 32-bit
 * halves. For points, x is in the upper half and y in the lower half, each as raw float bits. For
 * ranges, start is in the upper half and end in the lower half. Each lookup needs both the layout
 * result and the layout coordinates from TextLayoutState. When either is missing, the lookup
 * returns -1 or TextRange.ZERO instead of an offset.
 */
package app.text.input;

import text.InclusionStrategies;

import text.InclusionStrategy;

import text.TextLayout;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.TextRange;

import android.graphics.PointF;

import androidx.compose.ui.platform.ViewConfiguration;

import textfield.TextLayoutResultProxy;

import textfield.TextLayoutState;

import geometry.Rect2;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.ui.text.TextRangeKt;

import coordinates.LayoutCoordinates;

public final class TextGestureUtils {

    /**
     * Returns -1 when there is no layout, no coordinates, or the point lies outside the text area
     * widened by the touch slop.
     */
    public static final int getOffsetForPosition(
            TextLayoutState textLayoutState,
            long position,
            ViewConfiguration viewConfiguration
    ) {
        TextLayoutResultProxy layoutResult = textLayoutState.getLayoutResult();
        if (layoutResult != null) {
            TextLayout textLayout = layoutResult.result.layout;
            LayoutCoordinates coordinates = textLayoutState.getCoordinates();
            if (coordinates != null) {
                long localPosition = coordinates.toLocal(position);
                int line = findGlyphOffset(textLayout, localPosition, viewConfiguration);
                if (line != -1) {
                    // For a line spanning y 100 to 140, the lookup uses y = 120, whatever the
                    // touch height within the line.
                    float lineTop = textLayout.getLineTop(line);
                    // Look up the offset at the vertical middle of the line.
                    return textLayout.getOffsetForPosition(
                            Offset.copy(localPosition, (textLayout.getLineBottom(line) + lineTop) / 2.0F, 1));
                }
            }
        }
        return -1;
    }

    /**
     * Either rectangle matching no text makes the whole result TextRange.ZERO. Otherwise the range
     * runs from the start of the first rectangle's range to the end of the second's.
     */
    public static final long getRangeForScreenRects(
            TextLayoutState textLayoutState,
            Rect2 startRect,
            Rect2 endRect,
            int granularity
    ) {
        long startRange = getRangeForScreenRect(textLayoutState, startRect, granularity);
        if (TextRange.isEmpty(startRange)) {
            return TextRange.ZERO;
        }
        long endRange = getRangeForScreenRect(textLayoutState, endRect, granularity);
        if (TextRange.isEmpty(endRange)) {
            return TextRange.ZERO;
        }
        int start = (int) (startRange >> 32);
        int min = Math.min(start, start);
        int end = (int) (endRange & 0xffffffffL);
        return TextRangeKt.of(min, Math.max(end, end));
    }

    /**
     * Reports whether the text direction changes at an offset.
     */
    public static final boolean isBiDiBoundary(TextLayoutResult layoutResult, int offset) {
        TextLayout textLayout = layoutResult.layout;
        int line = textLayout.getLineForOffset(offset);
        // Inside a line, the run direction at offset is compared with the run direction at offset
        // - 1. At a line start or line end, the run direction at offset is compared with the
        // paragraph direction instead.
        if (offset != layoutResult.getLineStart(line) && offset != textLayout.getLineEnd(line, false)
                ? layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
                : layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the line index under a packed local position, or -1 when the point is off the text.
     */
    public static final int findGlyphOffset(
            TextLayout textLayout,
            long position,
            ViewConfiguration viewConfiguration
    ) {
        // With no ViewConfiguration the slop is 0, so the hit area is exactly the line box and the
        // layout width.
        float touchSlop = viewConfiguration != null ? viewConfiguration.getTouchSlop() : 0;
        int lineForVerticalPosition = textLayout.getLineForVerticalPosition(Float.intBitsToFloat((int) (position & 4294967295L)));

        // The y test uses the nearest line's top and bottom, each widened by the slop. The x test
        // allows from -slop up to width + slop. For example, with slop 8 and width 300, x = 305
        // still hits.
        if (
                (Float.intBitsToFloat((int) (4294967295L & position)) < textLayout.getLineTop(lineForVerticalPosition) - touchSlop) ||
                        (Float.intBitsToFloat((int) (4294967295L & position)) > textLayout.getLineBottom(lineForVerticalPosition) + touchSlop) ||
                        (Float.intBitsToFloat((int) (position >> 32)) < -touchSlop) ||
                        (Float.intBitsToFloat((int) (position >> 32)) > (textLayout.width + touchSlop))
        ) {
            return -1;
        }

        return lineForVerticalPosition;
    }

    /**
     * Packs a point with x in the upper 32 bits and y in the lower 32 bits, matching how
     * findGlyphOffset unpacks positions.
     */
    public static final long packPoint(PointF pointF) {
        return (((long) Float.floatToRawIntBits(pointF.x)) << 32) | (Float.floatToRawIntBits(pointF.y) & 4294967295L);
    }

    /**
     * Uses the standard inclusion strategy and the given granularity to find the text range
     * covered by a screen rectangle.
     */
    public static final long getRangeForScreenRect(TextLayoutState textLayoutState, Rect2 rect, int granularity) {
        InclusionStrategy inclusionStrategy = InclusionStrategies.Defaults.STANDARD;
        TextLayoutResultProxy layoutResult = textLayoutState.getLayoutResult();
        TextLayout textLayout;
        if (layoutResult != null) {
            textLayout = layoutResult.result.layout;
        } else {
            textLayout = null;
        }
        LayoutCoordinates coordinates = textLayoutState.getCoordinates();
        if (textLayout != null && coordinates != null) {
            // Move the screen rectangle into the text layout's local space.
            return textLayout.getRangeForRect(rect.translate(coordinates.toLocal(0L)), granularity, inclusionStrategy);
        }
        // A missing layout or missing coordinates yields an empty range, which callers test with
        // TextRange.isEmpty.
        return TextRange.ZERO;
    }

    /**
     * The codes are Java Character general categories: connector, dash, end, final-quote,
     * initial-quote, start and other punctuation.
     */
    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Code point 160 is the no-break space, which Character.isWhitespace rejects.
     */
    public static final boolean isWhitespaceOrNbsp(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    public static final boolean isSpaceCharacter(int codePoint) {
        if (isWhitespaceOrNbsp(codePoint)) {
            int type = Character.getType(codePoint);
            // Line and paragraph separators and line feed are excluded, so a space never extends
            // across a line break. Tab, however, still counts.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }
}
