/*
 * Wraps the compose_layout layout, a FrameLayout root holding a single ComposeView, and offers
 * inflate and bind entry points that both finish in bind.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ComposeLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComposeView compose;

    public ComposeLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull ComposeView compose) {
        this.rootView = rootView;
        this.compose = compose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent by hand after inflating unattached, so the binding's root is
        // always the FrameLayout; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.compose_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early when the ComposeView is absent, and the ID left in id
        // becomes its resource name in the exception message.
        missingId: {
            id = R.id.compose;
            ComposeView compose = ViewBindings.findChildViewById(rootView, id);
            if (compose == null) {
                break missingId;
            }

            return new ComposeLayoutBinding((FrameLayout) rootView, compose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
