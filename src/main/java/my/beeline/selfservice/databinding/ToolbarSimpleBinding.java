/*
 * Binds the toolbar_simple layout, an AppBarLayout root holding one required Toolbar. inflate
 * creates the tree without attaching, adds it to the parent when asked and passes the root to
 * bind. bind returns a binding with both fields set or throws a NullPointerException whose message
 * names the missing id.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.selfservice.R;

public final class ToolbarSimpleBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final Toolbar simpleToolbar;

    /**
     * Performs no checks; only bind verifies that the toolbar exists.
     */
    public ToolbarSimpleBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar simpleToolbar) {
        this.rootView = rootView;
        this.simpleToolbar = simpleToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView below so
        // that bind gets the AppBarLayout root.
        View root = inflater.inflate(R.layout.toolbar_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSimpleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.simpleToolbar;
            // The field type is the AppCompat Toolbar; a view with this id of the platform Toolbar
            // class would throw ClassCastException at this assignment.
            Toolbar simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }

            // A root that is not an AppBarLayout throws ClassCastException here.
            return new ToolbarSimpleBinding((AppBarLayout) rootView, simpleToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
