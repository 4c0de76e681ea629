/*
 * Gives typed access to the views of one inflated layout: two MaterialButtons, two text views, two
 * images and a LinearLayout container, all under a ConstraintLayout root. The inflate overloads
 * create the root from the layout resource and attach it only on request, then call bind. bind
 * checks the seven child ids in a fixed order and returns a binding only after every one resolves.
 * The first id that is not found is reported by resource name in a NullPointerException. No state
 * is shared between instances; each binding just holds the references it was given.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;

public final class FragmentIdentificationStartBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout viewItemsContainer;

    /**
     * Copies the references without validation; bind is the factory that guarantees none are null.
     */
    public FragmentIdentificationStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton continueButton, @NonNull TextView descriptionText,
            @NonNull ImageView imageBack, @NonNull ImageView imageIcon,
            @NonNull TextView titleText, @NonNull LinearLayout viewItemsContainer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.imageBack = imageBack;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.viewItemsContainer = viewItemsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdentificationStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so XML root layout params
        // are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdentificationStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself, which bind needs; attaching
        // is a separate step so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_identification_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdentificationStartBinding bind(@NonNull View rootView) {
        int id;
        // A single labeled block funnels all seven failures to one throw; id keeps the last id
        // tried so the error names the right view.
        missingId: {
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // description_text also appears in other layouts, but the lookup searches only under
            // this root, so only this layout's view can be matched.
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The last lookup; if it succeeds, every field of the binding has a non-null view.
            id = R.id.view_items_container;
            LinearLayout viewItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewItemsContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root would throw
            // ClassCastException.
            return new FragmentIdentificationStartBinding((ConstraintLayout) rootView, cancelButton,
                    continueButton, descriptionText, imageBack, imageIcon, titleText,
                    viewItemsContainer);
        }
        // Reached only through a break; getResourceName gives the package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
