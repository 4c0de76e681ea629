/*
 * Binds a layout whose root is a single TextView, exposed as both root and tvDate. inflate passes
 * the inflated view to bind, which only checks for null and casts, so a root that is not a
 * TextView fails there with ClassCastException.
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

public final class ItemDateFilterBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvDate;

  public ItemDateFilterBinding(@NonNull TextView root, @NonNull TextView tvDate) {
    this.root = root;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the TextView itself rather than the parent. attachToParent
    // true adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDate = (TextView) rootView;

    return new ItemDateFilterBinding((TextView) rootView, tvDate);
  }
}
