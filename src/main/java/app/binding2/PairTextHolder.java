/*
 * View binding over two text views in which the first serves as root through getRoot and the
 * second is reached only through its field.
 */
package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PairTextHolder implements ViewBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;

    public PairTextHolder(TextView firstTextView, TextView secondTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public TextView getRoot() {
        return this.firstTextView;
    }
}
