package app.binding2;

import android.view.View;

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

    /**
     * The layout is this one view, so the root itself is the bound view.
     */
    public static TextViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextViewBinding((TextView) rootView);
    }
}
