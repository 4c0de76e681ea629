package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for a single text view.
 */
public final class TextViewBinding implements ViewBinding {
    public final TextView textView;

    public TextViewBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.textView;
    }
}
