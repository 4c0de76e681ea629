package app.binding2;

import android.widget.TextView;

import app.layout.LayoutBinding;

/**
 * Holds two text views from a layout binding.
 */
public final class PairTextHolder implements LayoutBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;

    public PairTextHolder(TextView firstTextView, TextView secondTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
