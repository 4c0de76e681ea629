package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * textView6 is typed as View because one layout supplies a LinearLayout in that slot.
 */
public final class ComposeTextBinding implements ViewBinding {
    private final View rootView;

    public final View textView6;

    public final TextView txtDiscard;

    /**
     * Here both slots are TextViews and the LinearLayout is the root.
     */
    public ComposeTextBinding(
            LinearLayout rootView,
            TextView textView6,
            TextView txtDiscard) {
        this.rootView = rootView;
        this.textView6 = textView6;
        this.txtDiscard = txtDiscard;
    }

    /**
     * Here textView6 gets a LinearLayout and txtDiscard a MaterialButton; composeView is accepted
     * but not stored; the LinearLayout in textView6 is the root.
     */
    public ComposeTextBinding(
            LinearLayout textView6,
            MaterialButton txtDiscard,
            ComposeView composeView) {
        this.rootView = textView6;
        this.textView6 = textView6;
        this.txtDiscard = txtDiscard;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
