/*
 * Binds a transaction row: a LinearLayout root, also exposed as llDetailing, with an ImageView and
 * four TextViews for title, description, time and price. inflate builds the view from
 * R.layout.item_detailz_transaction_item, and bind resolves every child by id in a fixed order,
 * stopping at the first absent one. On success all seven references are set in one constructor
 * call. On failure a NullPointerException carries the resource name of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemDetailzTransactionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivTransaction;

  @NonNull
  public final LinearLayout llDetailing;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes ivTransaction, llDetailing, tvDescription, tvPrice, tvTime, tvTitle in
   * that order. Because four parameters are TextViews, swapped arguments still compile, so keep
   * the call in bind aligned with this order.
   */
  public ItemDetailzTransactionItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivTransaction, @NonNull LinearLayout llDetailing,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivTransaction = ivTransaction;
    this.llDetailing = llDetailing;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailzTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailzTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detailz_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailzTransactionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. For example, with ivTransaction present but tvDescription
      // missing, id holds R.id.tvDescription when the block is left, and that name goes into the
      // message.
      id = R.id.ivTransaction;
      ImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      // The root doubles as llDetailing, so it is cast, not looked up, and needs no id check.
      LinearLayout llDetailing = (LinearLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDetailzTransactionItemBinding((LinearLayout) rootView, ivTransaction,
          llDetailing, tvDescription, tvPrice, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
