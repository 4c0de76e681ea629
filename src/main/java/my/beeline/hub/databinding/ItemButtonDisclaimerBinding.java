/*
 * Binds item_button_disclaimer, a layout made of a single TextView that serves as both the root
 * and the disclaimer field. There are no child IDs to resolve, so bind only null-checks and casts.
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

public final class ItemButtonDisclaimerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView disclaimer;

  /**
   * When called from bind, both arguments are the same TextView.
   */
  public ItemButtonDisclaimerBinding(@NonNull TextView rootView, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates detached with no parent, leaving the caller to add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView or subclass fails with ClassCastException here.
    TextView disclaimer = (TextView) rootView;

    return new ItemButtonDisclaimerBinding((TextView) rootView, disclaimer);
  }
}
