/*
 * Gives typed access to a roaming item. A LinearLayout root holds a CardView, arrow and flag
 * ImageViews, a RecyclerView for balances, and subscription, label and title TextViews. inflate
 * builds the item from its layout and passes it to bind. bind finds all seven views by id in a
 * fixed order, starting with cvRoot, and throws a NullPointerException naming the first missing
 * one, so a returned binding has every field set.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemRoamingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RecyclerView rvBalanceList;

  @NonNull
  public final TextView tvNextSubscription;

  @NonNull
  public final TextView tvRoamingLabel;

  @NonNull
  public final TextView tvRoamingTitle;

  public ItemRoamingBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivFlag,
      @NonNull RecyclerView rvBalanceList, @NonNull TextView tvNextSubscription,
      @NonNull TextView tvRoamingLabel, @NonNull TextView tvRoamingTitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivArrowRight = ivArrowRight;
    this.ivFlag = ivFlag;
    this.rvBalanceList = rvBalanceList;
    this.tvNextSubscription = tvNextSubscription;
    this.tvRoamingLabel = tvRoamingLabel;
    this.tvRoamingTitle = tvRoamingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the layout params.
    // attachToParent set to true then calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the roaming balance cards, where cvRoot is the root itself, here cvRoot is a child
      // found by id inside the LinearLayout root. It is also the first lookup, so a layout lacking
      // it fails before anything else is tried.
      id = R.id.cvRoot;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The binding only holds this RecyclerView reference; nothing here sets an adapter or layout
      // manager on it.
      id = R.id.rvBalanceList;
      RecyclerView rvBalanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceList == null) {
        break missingId;
      }

      id = R.id.tvNextSubscription;
      TextView tvNextSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubscription == null) {
        break missingId;
      }

      id = R.id.tvRoamingLabel;
      TextView tvRoamingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingLabel == null) {
        break missingId;
      }

      id = R.id.tvRoamingTitle;
      TextView tvRoamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemRoamingBinding((LinearLayout) rootView, cvRoot, ivArrowRight, ivFlag,
          rvBalanceList, tvNextSubscription, tvRoamingLabel, tvRoamingTitle);
    }
    // id still holds the failed lookup, and getResourceName expands it to package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
