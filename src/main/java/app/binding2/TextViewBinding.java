package app.binding2;

import android.widget.TextView;

import a5.a_2;

/**
 * View holder for a single text view.
 */
public final class TextViewBinding implements a_2 {
    public final TextView textView;

    public TextViewBinding(TextView textView) {
        this.textView = textView;
    }
}
