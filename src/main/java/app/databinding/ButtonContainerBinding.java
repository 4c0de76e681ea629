/*
 * Holds direct references to a frame root, a linear layout, a material button and an included
 * toolbar binding, so callers reach these views without lookups.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonContainerBinding implements ViewBinding {
    public final MaterialButton button;
    public final LinearLayout container;
    /**
     * Nested binding for an included layout; its views are reached through this object.
     */
    public final ToolbarBinding2 included;
    public final FrameLayout root;

    public ButtonContainerBinding(FrameLayout root, LinearLayout container, MaterialButton button, ToolbarBinding2 included) {
        this.root = root;
        this.container = container;
        this.button = button;
        this.included = included;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
