/*
 * Exposes the single TextView of item_dortedor_field_cancel. inflate creates it and optionally
 * adds it to a parent, then calls bind, which null-checks the view and casts it to TextView.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * The layout item_dortedor_field_cancel is a single TextView, so the root itself is the only bound
 * view.
 */
public final class ItemDortedorFieldCancelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDortedorFieldCancelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorFieldCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorFieldCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView attaches afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dortedor_field_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorFieldCancelBinding bind(@NonNull View rootView) {
    // Null is rejected at runtime with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView fails this cast with ClassCastException.
    return new ItemDortedorFieldCancelBinding((TextView) rootView);
  }
}
