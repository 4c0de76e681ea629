/*
 * Inflates the select-item layout into a CustomSelect and binds its text view: inflate creates the
 * item without attaching it, adds it to the parent itself, then checks for the card and the amount
 * text by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import my.beeline.hub.R;
import my.beeline.selfservice.ui.shared.CustomSelect;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomSelectItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView labelView;

    public CustomSelectItemBinding(@NonNull View rootView, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }


    public static CustomSelectItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull CustomSelect parent) {
        // attachToRoot is false so inflate returns the item's own root rather than the parent;
        // addView then appends it as the parent's last child.
        View root = inflater.inflate(R.layout.custom_select_item, parent, false);
        parent.addView(root);
        int id;
        missingId: {
            // The card must exist for binding to succeed, but only the amount text is kept, stored
            // as labelView.
            id = R.id.custom_select_item_card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.custom_select_item_card);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView labelView = (TextView) ViewBindings.findChildViewById(root, R.id.amount_text);
            if (labelView == null) {
                break missingId;
            }
            return new CustomSelectItemBinding(root, labelView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
