/*
 * Binds item_price_plan_list, whose root is an InterceptTouchCardView holding one RecyclerView.
 * The inflate overloads create the tree and delegate to bind. bind casts the root once, exposes it
 * as both root and card, and looks up rv_priceplan_items as the only required child.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.libraries.cardview.InterceptTouchCardView;

/**
 * Binding for item_price_plan_list; root and card refer to the same InterceptTouchCardView
 * instance.
 */
public final class ItemPricePlanListBinding implements ViewBinding {
  @NonNull
  public final InterceptTouchCardView root;

  /**
   * Set from the same cast in bind as root, so code using card and code using root act on one
   * view.
   */
  @NonNull
  public final InterceptTouchCardView card;

  @NonNull
  public final RecyclerView rvPriceplanItems;

  public ItemPricePlanListBinding(@NonNull InterceptTouchCardView root,
      @NonNull InterceptTouchCardView card, @NonNull RecyclerView rvPriceplanItems) {
    this.root = root;
    this.card = card;
    this.rvPriceplanItems = rvPriceplanItems;
  }

  @Override
  @NonNull
  public InterceptTouchCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws a ClassCastException
    // before the missing-id check can run.
    InterceptTouchCardView card = (InterceptTouchCardView) rootView;

    int id;
    missingId: {
      id = R.id.rv_priceplan_items;
      // findChildViewById searches the children of rootView, so the card itself is never the match
      // here.
      RecyclerView rvPriceplanItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPriceplanItems == null) {
        break missingId;
      }

      // The same view is passed twice, once as root and once as card.
      return new ItemPricePlanListBinding((InterceptTouchCardView) rootView, card,
          rvPriceplanItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
