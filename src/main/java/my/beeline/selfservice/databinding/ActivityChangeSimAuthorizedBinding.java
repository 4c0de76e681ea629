package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

/**
 * View binding of activity_change_sim_authorized: its root is the fragment container itself
 * (id container), which ChangeSimAuthorizedActivity binds by that id and sets as its content.
 */
public final class ActivityChangeSimAuthorizedBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivityChangeSimAuthorizedBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeSimAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeSimAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_sim_authorized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeSimAuthorizedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the container, so both fields hold the same view.
        FrameLayout container = (FrameLayout) rootView;
        return new ActivityChangeSimAuthorizedBinding(container, container);
    }
}
