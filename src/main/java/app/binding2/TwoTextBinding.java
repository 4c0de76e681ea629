/*
 * Binds a LinearLayout root that holds two text views found by id under it. inflate creates the
 * layout and hands it to bind, which throws if either text view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * The optionsPanel argument is the root.
 */
public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public TwoTextBinding(LinearLayout optionsPanel,  TextView titleText,  TextView subtitleText) {
        this.rootView = optionsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** The offer row (item_offer_two_text): name and price under each other. */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params, and
        // attaching is done separately below; when attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_offer_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the throw it names the view that was not
        // found; titleText is checked first.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // The root is cast unchecked, so a root that is not a LinearLayout throws
                // ClassCastException.
                return new TwoTextBinding((LinearLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
