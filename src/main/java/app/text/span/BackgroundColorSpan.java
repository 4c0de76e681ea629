/*
 * Replacement span that draws two characters of a shared string in a given typeface, optionally
 * over a background rectangle. draw first picks a TextPaint that reflects other character styles
 * covering the range, fills the background when that paint has a non-zero bgColor, then draws the
 * characters, restoring each paint property it changes.
 */
package app.text.span;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

import androidx.emoji2.text.EmojiCompat;

public final class BackgroundColorSpan extends PayByBalanceCallback {
    /**
     * Reused across draw calls to avoid allocating; set(paint) overwrites it each time, so no
     * state carries over.
     */
    public TextPaint cachedPaint;

    public BackgroundColorSpan(PhoneFormatter phoneFormatter) {
        super(phoneFormatter);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] colorSpans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // A private paint is needed only when other styles overlap; when the sole span here is
            // this one, the given paint is used if it is a TextPaint.
            if (colorSpans.length != 0 && (colorSpans.length != 1 || colorSpans[0] != this)) {
                textPaint = this.cachedPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.cachedPaint = textPaint;
                }
                textPaint.set(paint);
                for (CharacterStyle style : colorSpans) {
                    // Styles that affect metrics are skipped; the rest apply their draw state,
                    // such as colour, to the copy.
                    if (!(style instanceof MetricAffectingSpan)) {
                        style.updateDrawState(textPaint);
                    }
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        Paint drawPaint = textPaint;
        // Nothing is filled when no TextPaint was found or its bgColor is 0.
        if (drawPaint != null && textPaint.bgColor != 0) {
            // The rectangle runs extraWidth to the right of x, from top to bottom.
            float right = this.extraWidth + x;
            int originalColor = drawPaint.getColor();
            Paint.Style originalStyle = drawPaint.getStyle();
            int backgroundColor = textPaint.bgColor;
            drawPaint.setColor(backgroundColor);
            drawPaint.setStyle(Paint.Style.FILL);
            float rectRight = right;
            float rectBottom = bottom;
            canvas.drawRect(x, top, rectRight, rectBottom, drawPaint);
            // Style and colour are put back because the same paint draws the characters next.
            drawPaint.setStyle(originalStyle);
            drawPaint.setColor(originalColor);
        }
        EmojiCompat.get().getClass();
        float y = baseline;
        // Falls back to the given paint when no TextPaint was chosen.
        if (drawPaint == null) {
            drawPaint = paint;
        }
        PhoneFormatter phoneFormatter = this.phoneFormatter;
        ActionClickWrapper actionClickWrapper = phoneFormatter.actionClickWrapper;
        Typeface emojiTypeface = actionClickWrapper.typeface;
        Typeface oldTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(emojiTypeface);
        // Two characters per pair: pairCount 3 draws characters 6 and 7 of the text.
        int charIndex = phoneFormatter.pairCount * 2;
        canvas.drawText(actionClickWrapper.text, charIndex, 2, x, y, drawPaint);
        // The typeface is restored so the caller's paint leaves unchanged.
        drawPaint.setTypeface(oldTypeface);
    }
}
