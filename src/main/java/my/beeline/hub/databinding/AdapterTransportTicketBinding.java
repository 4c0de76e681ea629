/*
 * Gives typed access to the adapter_transport_ticket layout: a CardView root exposed both as
 * rootView and as cardView, plus an image view and four text views. inflate inflates the layout,
 * attaches it when asked, and hands the root to bind. bind checks the children in a fixed order
 * and returns a binding only if all of them exist. Otherwise it throws NullPointerException naming
 * the first missing id.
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

public final class AdapterTransportTicketBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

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

  public AdapterTransportTicketBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImage, @NonNull TextView timeTv, @NonNull TextView transactionFunds,
      @NonNull TextView transactionName, @NonNull TextView transactionValue) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static AdapterTransportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the card root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.adapter_transport_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransportTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root cast to CardView rather than a found child. It cannot be missing, but
      // a root of another type throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // Lookups run in declaration order, so with several views missing only the first one is
      // reported. For example, if both time_tv and transaction_name are absent, the message names
      // time_tv.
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

      id = R.id.transaction_value;
      TextView transactionValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionValue == null) {
        break missingId;
      }

      // rootView and cardView are the same CardView instance.
      return new AdapterTransportTicketBinding((CardView) rootView, cardView, ivImage, timeTv,
          transactionFunds, transactionName, transactionValue);
    }
    // id still holds the value from the failed step, because every break leaves the block right
    // after id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
