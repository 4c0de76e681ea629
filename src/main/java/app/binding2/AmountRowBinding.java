/*
 * Inflates the amount row layout and binds its one required TextView, failing fast when that child
 * is absent. The FrameLayout root is returned by getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import my.beeline.hub.R;

public final class AmountRowBinding implements ViewBinding {
    public final TextView amountText;
    public final FrameLayout root;

    public AmountRowBinding(FrameLayout root, TextView amountText) {
        this.root = root;
        this.amountText = amountText;
    }

    public static AmountRowBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Passing false inflates without attaching, so the parent supplies only layout parameters
        // and the caller adds the view itself.
        View rootView = inflater.inflate(R.layout.amount_row, root, false);
        int id = R.id.amount_text;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount_text);
        if (amountText != null) {
            // The cast throws if the inflated layout's root is not a FrameLayout.
            return new AmountRowBinding((FrameLayout) rootView, amountText);
        }
        // Reached only when no amount_text child exists; the message carries the full resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
