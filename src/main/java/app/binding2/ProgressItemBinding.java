/*
 * Holds a title text view, a progress bar, an image view and a progress text view as public final
 * fields; the title text view is the root that getRoot() returns.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
    public final ImageView imageView37;

    public final ProgressBar progress;

    public final TextView tvTitle;

    public final TextView txtProgress;

    /**
     * Parameters are assigned by name, not by position, so their order need not match the field
     * order.
     */
    public ProgressItemBinding(
            TextView tvTitle,
            ProgressBar progress,
            ImageView imageView37,
            TextView txtProgress) {
        this.imageView37 = imageView37;
        this.progress = progress;
        this.tvTitle = tvTitle;
        this.txtProgress = txtProgress;
    }

    @Override
    public TextView getRoot() {
        return this.tvTitle;
    }
}
