/*
 * Binds the special-offer section layout. inflate builds the LinearLayout tree, and bind resolves
 * six required children into final fields: two plain views, the action button, the header row, the
 * offers RecyclerView and the title. Lookups run in a fixed order, and the first one that returns
 * null ends binding. That view's id is then turned into a resource name for the exception message.
 * The binding holds view references only and keeps no other state.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class ItemSpecialOfferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvSpecialOffers;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  public ItemSpecialOfferBinding(@NonNull LinearLayout root, @NonNull View bottomView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvSpecialOffers, @NonNull View topView, @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomView = bottomView;
    this.btnAction = btnAction;
    this.llHeader = llHeader;
    this.rvSpecialOffers = rvSpecialOffers;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_offer, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation rather than through the inflater, so parent must not be
      // null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the view that was missing. Example: if btn_action and tv_title are both absent, the
    // checks stop at btn_action, so the message names btn_action and tv_title is never looked up.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_special_offers;
      RecyclerView rvSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialOffers == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ItemSpecialOfferBinding((LinearLayout) rootView, bottomView, btnAction, llHeader,
          rvSpecialOffers, topView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
