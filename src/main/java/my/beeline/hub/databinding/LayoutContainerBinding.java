/*
 * View binding for layout_container: a FrameLayout root with an included error layout and a
 * FragmentContainerView. bind looks up the included root first and wraps it with
 * LayoutErrorNewBinding.bind, then finds the fragment container. It throws, naming the first id it
 * could not find. inflate creates the view detached and attaches it only on request.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class LayoutContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutErrorNewBinding layoutError;

  @NonNull
  public final FragmentContainerView navigationContainerId;

  public LayoutContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutErrorNewBinding layoutError,
      @NonNull FragmentContainerView navigationContainerId) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.navigationContainerId = navigationContainerId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps the returned root the FrameLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_error;
      // The included layout is found as a plain View, because its nested binding is built from it
      // on the next step.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Any exception from this call leaves the method directly, without the missing-id message,
      // and the container lookup never runs.
      LayoutErrorNewBinding binding_layoutError = LayoutErrorNewBinding.bind(layoutError);

      id = R.id.navigation_container_id;
      // Reaching this lookup means layout_error was found and bound, so a failure here reports
      // navigation_container_id.
      FragmentContainerView navigationContainerId = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainerId == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutContainerBinding((FrameLayout) rootView, binding_layoutError,
          navigationContainerId);
    }
    // The resource name of whichever id broke the block goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
