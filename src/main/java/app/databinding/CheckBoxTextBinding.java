/*
 * Binds a LinearLayout holding a check box and a label: bind finds both children by id and keeps
 * them with the root, which getRoot hands back.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import my.beeline.hub.R;

public final class CheckBoxTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelView;

    public CheckBoxTextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelView = labelView;
    }


    public static CheckBoxTextBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the single throw with id already
        // set to that lookup; for example, a missing label leaves id at R.id.labelView.
        missingId: {
            id = R.id.checkBox;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.labelView;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelView);
            if (labelView == null) {
                break missingId;
            }
            return new CheckBoxTextBinding((LinearLayout) rootView, checkBox, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
