/*
 * Exposes the FrameLayout root of item_dortedor_dialog_delete_selector. inflate builds and
 * optionally attaches the view, and bind turns any non-null FrameLayout into a binding without
 * looking up children.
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
 * The layout item_dortedor_dialog_delete_selector binds no child views, so only the FrameLayout root
 * is exposed.
 */
public final class ItemDortedorDialogDeleteSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemDortedorDialogDeleteSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorDialogDeleteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorDialogDeleteSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater for layout params only. Attachment comes from addView when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dortedor_dialog_delete_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorDialogDeleteSelectorBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a FrameLayout.
    return new ItemDortedorDialogDeleteSelectorBinding((FrameLayout) rootView);
  }
}
