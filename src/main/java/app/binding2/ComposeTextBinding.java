package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

/**
 * textView6 is typed as View because one layout supplies a LinearLayout in that slot.
 */
public final class ComposeTextBinding implements LayoutBinding {
    public final View textView6;

    public final TextView txtDiscard;

    /**
     * Here both slots are TextViews and the root is dropped.
     */
    public ComposeTextBinding(
            LinearLayout rootView,
            TextView textView6,
            TextView txtDiscard) {
        this.textView6 = textView6;
        this.txtDiscard = txtDiscard;
    }

    /**
     * Here textView6 gets a LinearLayout and txtDiscard a MaterialButton; composeView is accepted
     * but not stored.
     */
    public ComposeTextBinding(
            LinearLayout textView6,
            MaterialButton txtDiscard,
            ComposeView composeView) {
        this.textView6 = textView6;
        this.txtDiscard = txtDiscard;
    }
}
