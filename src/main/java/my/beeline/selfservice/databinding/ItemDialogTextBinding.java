/*
 * Wraps a dialog list item whose whole layout is a single TextView, so rootView and itemText hold
 * the same view. inflate creates the layout and passes it to bind, which only casts the root.
 * There is no child lookup, and so this class has no missing-id error.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

public final class ItemDialogTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemText;

  public ItemDialogTextBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching with a null parent would throw in
    // addView.
    View root = inflater.inflate(R.layout.item_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTextBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with the message "rootView"
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself; a root of any other type throws ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ItemDialogTextBinding((TextView) rootView, itemText);
  }
}
