/*
 * One-shot pre-draw listener that runs once the TextView is about to draw. It breaks the text into
 * lines using the view's metrics. It sets one gravity when the line count is at most
 * MAX_LINE_COUNT and another when it exceeds it.
 */
package app.fullscreen.dialog;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import linebreak.PhoneLineBreaker;

public final class TextGravityPreDrawCheck implements ViewTreeObserver.OnPreDrawListener {
    public final String text;
    public final TextView textView;
    public final int MAX_LINE_COUNT;

    public TextGravityPreDrawCheck(TextView textView, String str, int i) {
        this.textView = textView;
        this.text = str;
        this.MAX_LINE_COUNT = i;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.textView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Unregisters itself first, so the check runs only on the first pre-draw; a null
            // observer just skips the removal.
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        PhoneLineBreaker.PhoneLineParams.PhoneLineMetrics from = PhoneLineBreaker.PhoneLineParams.PhoneLineMetrics.from(this.textView);
        PhoneLineBreaker.PhoneLineParams lineParams = new PhoneLineBreaker.PhoneLineParams(from);
        // For example, with MAX_LINE_COUNT 2, text that breaks into 2 lines gets gravity 1, while
        // 3 lines gets 8388611.
        if (PhoneLineBreaker.breakLines(this.text, lineParams).size() <= this.MAX_LINE_COUNT) {
            this.textView.setGravity(1);
        } else {
            this.textView.setGravity(8388611);
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
