/*
 * Exposes the inflated item_dortedor_delete_selector view as a FrameLayout. inflate produces the
 * view tree, and bind only checks it for null and casts it.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * The item_dortedor_delete_selector layout has no child views with ids, so the binding holds only
 * the FrameLayout root.
 */
public final class ItemDortedorDeleteSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemDortedorDeleteSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorDeleteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorDeleteSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent by addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dortedor_delete_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorDeleteSelectorBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null argument is checked at runtime and rejected with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the view to be a FrameLayout; any other type throws ClassCastException.
    return new ItemDortedorDeleteSelectorBinding((FrameLayout) rootView);
  }
}
