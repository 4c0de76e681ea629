/*
 * inflate builds the tree and passes its root to bind, which checks it for null and casts it to
 * FrameLayout. No child ids are looked up, so a binding is returned whenever the root is non-null
 * and of that type.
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
 * Binds item_dortedor_rename_selector, whose only bound view is its FrameLayout root.
 */
public final class ItemDortedorRenameSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemDortedorRenameSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorRenameSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorRenameSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dortedor_rename_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorRenameSelectorBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject a null root: the cast would accept it and return
    // a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDortedorRenameSelectorBinding((FrameLayout) rootView);
  }
}
