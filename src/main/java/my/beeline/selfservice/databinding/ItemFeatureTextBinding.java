/*
 * Wraps a feature text item whose entire layout is one TextView, so rootView and featureText are
 * the same object. inflate builds the view and bind only checks the root for null and casts it. No
 * child lookup takes place, so no missing-id error can arise.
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

public final class ItemFeatureTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView featureText;

  public ItemFeatureTextBinding(@NonNull TextView rootView, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_feature_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureTextBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", since the annotation does not
    // enforce it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the feature text; a root that is not a TextView throws
    // ClassCastException.
    TextView featureText = (TextView) rootView;

    return new ItemFeatureTextBinding((TextView) rootView, featureText);
  }
}
