/*
 * Binds the dialog_bottom_list layout, a ConstraintLayout root with a LinearLayout named
 * itemsLayout and an ImageView named line. Both inflate overloads feed the new root into bind.
 * bind finds each child by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class DialogBottomListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final ImageView line;

    public DialogBottomListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout itemsLayout,
            @NonNull ImageView line) {
        this.rootView = rootView;
        this.itemsLayout = itemsLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so the returned view is this layout's
        // root; the explicit addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // itemsLayout is looked up first, so its absence is the one reported even when line is
            // missing too.
            id = R.id.items_layout;
            LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            return new DialogBottomListBinding((ConstraintLayout) rootView, itemsLayout, line);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
