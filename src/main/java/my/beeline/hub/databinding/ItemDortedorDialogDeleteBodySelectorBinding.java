/*
 * Exposes the LinearLayout root of item_dortedor_dialog_delete_body_selector. Both inflate methods
 * go through bind, which accepts any non-null view and casts it, with no child lookups.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * The layout item_dortedor_dialog_delete_body_selector binds no child views, so only the
 * LinearLayout root is exposed to callers.
 */
public final class ItemDortedorDialogDeleteBodySelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDortedorDialogDeleteBodySelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorDialogDeleteBodySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is free to be
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorDialogDeleteBodySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The addView below attaches
    // only when attachToParent is true, and dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dortedor_dialog_delete_body_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorDialogDeleteBodySelectorBinding bind(@NonNull View rootView) {
    // A null argument fails with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemDortedorDialogDeleteBodySelectorBinding((LinearLayout) rootView);
  }
}
