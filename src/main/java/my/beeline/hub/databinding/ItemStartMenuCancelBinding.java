/*
 * Wraps the item_start_menu_cancel layout, whose root is itself the cancel TextView, so bind looks
 * up no children and only checks and casts the given view.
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

public final class ItemStartMenuCancelBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Holds the same object as root; both fields exist so the view can be reached by either name.
   */
  @NonNull
  public final TextView tvCancel;

  public ItemStartMenuCancelBinding(@NonNull TextView root, @NonNull TextView tvCancel) {
    this.root = root;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemStartMenuCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartMenuCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_menu_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartMenuCancelBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so a null rootView is the only case given its own
    // NullPointerException. A non-null view that is not a TextView throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCancel = (TextView) rootView;

    return new ItemStartMenuCancelBinding((TextView) rootView, tvCancel);
  }
}
