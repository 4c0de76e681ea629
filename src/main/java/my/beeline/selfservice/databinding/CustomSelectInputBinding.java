/*
 * Binds the custom_select_input layout: a LinearLayout root with a CardView and a title TextView.
 * inflate creates the views and bind checks that both children exist before building the holder,
 * so an instance returned by bind has all three references set.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class CustomSelectInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView title;

    public CustomSelectInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSelectInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_select_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSelectInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, cardView then title; if both are missing, the error names
        // cardView, since the first failure ends the search.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new CustomSelectInputBinding((LinearLayout) rootView, cardView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
