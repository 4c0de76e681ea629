/*
 * Binds a layout whose children need no references, so the binding only wraps its FrameLayout
 * root. The inflate overloads inflate the layout, attach it only on request and hand the root to
 * bind, which checks for null and casts it.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

public final class FragmentLoaderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public FragmentLoaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself reaches bind; a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoaderBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this null check is the only validation, and its message is
        // rootView rather than a missing-id name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
        return new FragmentLoaderBinding((FrameLayout) rootView);
    }
}
