/*
 * View binding whose single TextView is also its root.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

public final class SubtitleBinding implements ViewBinding {
    public final TextView subtitleText;

    public SubtitleBinding(TextView subtitleText) {
        this.subtitleText = subtitleText;
    }

    @Override
    public TextView getRoot() {
        return this.subtitleText;
    }

    /** The subtitle view is the root itself. */
    public static SubtitleBinding bind(View rootView) {
        // There is no null check: a null view yields a binding with a null root, and a view that
        // is not a TextView throws ClassCastException.
        return new SubtitleBinding((TextView) rootView);
    }
}
