/*
 * Binds item_price_plan_list_item_feature_socials: a CardView root holding a title TextView and an
 * UnlimView. The inflate overloads create the tree and pass it to bind. bind finds tv_unlim_title
 * and then uv_icons, and throws, naming the first one missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.unlim_view.UnlimView;

public final class ItemPricePlanListItemFeatureSocialsBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvUnlimTitle;

  /**
   * The cast in bind requires the view with id uv_icons to be an UnlimView; any other view type
   * there throws a ClassCastException.
   */
  @NonNull
  public final UnlimView uvIcons;

  public ItemPricePlanListItemFeatureSocialsBinding(@NonNull CardView root,
      @NonNull TextView tvUnlimTitle, @NonNull UnlimView uvIcons) {
    this.root = root;
    this.tvUnlimTitle = tvUnlimTitle;
    this.uvIcons = uvIcons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanListItemFeatureSocialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureSocialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the CardView is returned rather than the parent. Attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_feature_socials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureSocialsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so the code after this block reports the first
    // missing child.
    missingId: {
      id = R.id.tv_unlim_title;
      TextView tvUnlimTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimTitle == null) {
        break missingId;
      }

      id = R.id.uv_icons;
      UnlimView uvIcons = (UnlimView) ViewBindings.findChildViewById(rootView, id);
      if (uvIcons == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws a ClassCastException.
      return new ItemPricePlanListItemFeatureSocialsBinding((CardView) rootView, tvUnlimTitle,
          uvIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
