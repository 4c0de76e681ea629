/*
 * Exposes the single TextView of item_dortedor_field_cancel_red. The inflate methods create it and
 * pass it to bind, which checks the view for null and casts it to TextView without any child
 * lookups.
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
 * The layout item_dortedor_field_cancel_red is a single TextView, so the root is the only view this
 * binding exposes.
 */
public final class ItemDortedorFieldCancelRedBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDortedorFieldCancelRedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorFieldCancelRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and attachToParent false, so the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorFieldCancelRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. The explicit addView attaches when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dortedor_field_cancel_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorFieldCancelRedBinding bind(@NonNull View rootView) {
    // A null view fails fast with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a TextView.
    return new ItemDortedorFieldCancelRedBinding((TextView) rootView);
  }
}
