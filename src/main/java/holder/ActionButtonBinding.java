/*
 * View binding for a layout made of a single button, which serves both as the only field and as
 * the root.
 */
package holder;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding implements ViewBinding {
    public final MaterialButton actionButton;

    public ActionButtonBinding(MaterialButton actionButton) {
        this.actionButton = actionButton;
    }

    /** The action_button layout's root is the button itself. */
    public static ActionButtonBinding bind(View rootView) {
        // A root that is not a MaterialButton throws ClassCastException here.
        return new ActionButtonBinding((MaterialButton) rootView);
    }

    @Override
    public MaterialButton getRoot() {
        return actionButton;
    }
}
