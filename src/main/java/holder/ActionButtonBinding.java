package holder;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only exposed view is one action button.
 */
public final class ActionButtonBinding implements ViewBinding {
    public final MaterialButton actionButton;

    public ActionButtonBinding(MaterialButton actionButton) {
        this.actionButton = actionButton;
    }
}
