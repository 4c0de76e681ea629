/*
 * Binds the transaction history card: a CardView root with a nested comment card, an image and
 * five TextViews for time, funds, name, value and comment. bind first casts the root, then checks
 * each child in turn, throwing with the first missing id's name. The inflate methods produce the
 * view tree and defer to bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for R.layout.adapter_dortedor_history; the root is a CardView and is also exposed as
 * cardView.
 */
public final class AdapterDortedorHistoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView commentCv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView transactionFunds;

  @NonNull
  public final TextView transactionName;

  @NonNull
  public final TextView transactionValue;

  /**
   * The constructor trusts its arguments; bind is what guarantees none of them is null.
   */
  public AdapterDortedorHistoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CardView commentCv, @NonNull TextView commentTv, @NonNull ImageView ivImage,
      @NonNull TextView timeTv, @NonNull TextView transactionFunds,
      @NonNull TextView transactionName, @NonNull TextView transactionValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commentCv = commentCv;
    this.commentTv = commentTv;
    this.ivImage = ivImage;
    this.timeTv = timeTv;
    this.transactionFunds = transactionFunds;
    this.transactionName = transactionName;
    this.transactionValue = transactionValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given; attaching, if asked, is done by
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs first, so a root that is not a CardView throws
      // ClassCastException before any child id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.comment_cv;
      // Each lookup sets id first so a break leaves the failing id in place for the message;
      // comment_cv is the first child checked.
      CardView commentCv = ViewBindings.findChildViewById(rootView, id);
      if (commentCv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.transaction_funds;
      TextView transactionFunds = ViewBindings.findChildViewById(rootView, id);
      if (transactionFunds == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      TextView transactionName = ViewBindings.findChildViewById(rootView, id);
      if (transactionName == null) {
        break missingId;
      }

      // transaction_value is the last check; when all seven children exist the block returns and
      // the throw below is skipped.
      id = R.id.transaction_value;
      TextView transactionValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionValue == null) {
        break missingId;
      }

      return new AdapterDortedorHistoryBinding((CardView) rootView, cardView, commentCv, commentTv,
          ivImage, timeTv, transactionFunds, transactionName, transactionValue);
    }
    // Only a failed lookup gets here; e.g. a layout lacking time_tv yields a message ending in
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
