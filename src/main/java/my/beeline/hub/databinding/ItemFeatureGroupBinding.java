/*
 * Exposes the LinearLayout root, a ChipGroup container and a title TextView of the
 * item_feature_group layout. inflate builds the view tree and hands it to bind, and bind can also
 * be called directly on a view inflated elsewhere. The lookups run in a fixed order, and the first
 * missing id ends construction with a NullPointerException that names that id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import my.beeline.hub.R;

public final class ItemFeatureGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chgContainer;

  @NonNull
  public final TextView tvTitle;

  public ItemFeatureGroupBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chgContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chgContainer = chgContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the view is not attached, so the inflater can build layout
    // parameters that suit it. Attaching is done by hand afterwards, and with attachToParent true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_feature_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chgContainer;
      ChipGroup chgContainer = ViewBindings.findChildViewById(rootView, id);
      if (chgContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFeatureGroupBinding((LinearLayout) rootView, chgContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
