/*
 * Binds the dialog_cancel_purchase layout, a LinearLayout root with two MaterialButtons,
 * cancelButton and yesButton. bind resolves both buttons and fails with the resource name of the
 * first one it cannot find, so a returned holder has both buttons set. The class only holds
 * references and attaches no listeners.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;

public final class DialogCancelPurchaseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton yesButton;

    public DialogCancelPurchaseBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton yesButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only on request, so inflate always yields this layout's
        // LinearLayout, never the parent.
        View root = inflater.inflate(R.layout.dialog_cancel_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelPurchaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cancelButton is checked before yesButton, and id always holds the ID being searched,
            // so the error message points at the right view.
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.yesButton;
            MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break missingId;
            }

            // A root of another type fails this cast rather than the missing-view check.
            return new DialogCancelPurchaseBinding((LinearLayout) rootView, cancelButton,
                    yesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
