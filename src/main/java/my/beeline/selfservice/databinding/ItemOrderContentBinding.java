/*
 * Binds the order content layout: the delivery address and price, the description, the eSIM card
 * and its texts, the notification block, the number info card, the phone number and price, and the
 * price plan row. The inflate overloads create the tree from R.layout.item_order_content and pass
 * its root to bind. bind looks up all sixteen children in a fixed order and hands them to the
 * constructor, which stores them unchanged in public final fields. If any child is absent, no
 * binding is built and bind throws, naming that child's id.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemOrderContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final CardView deliveryAddressCard;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView descr;

  @NonNull
  public final LinearLayout editDeliveryAddress;

  @NonNull
  public final CardView esimCard;

  @NonNull
  public final TextView esimPrice;

  @NonNull
  public final TextView esimText;

  @NonNull
  public final CardView notification;

  @NonNull
  public final LinearLayout notificationBackground;

  @NonNull
  public final CardView numberInfoCard;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout pricePlanLayout;

  @NonNull
  public final TextView pricePlanName;

  @NonNull
  public final TextView pricePlanPrice;

  /**
   * Arguments must come in exactly this order, root first and then the children in the order bind
   * finds them; all are required and none is checked here.
   */
  public ItemOrderContentBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryAddress,
      @NonNull CardView deliveryAddressCard, @NonNull TextView deliveryPrice,
      @NonNull TextView descr, @NonNull LinearLayout editDeliveryAddress,
      @NonNull CardView esimCard, @NonNull TextView esimPrice, @NonNull TextView esimText,
      @NonNull CardView notification, @NonNull LinearLayout notificationBackground,
      @NonNull CardView numberInfoCard, @NonNull TextView phoneNumber, @NonNull TextView price,
      @NonNull LinearLayout pricePlanLayout, @NonNull TextView pricePlanName,
      @NonNull TextView pricePlanPrice) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressCard = deliveryAddressCard;
    this.deliveryPrice = deliveryPrice;
    this.descr = descr;
    this.editDeliveryAddress = editDeliveryAddress;
    this.esimCard = esimCard;
    this.esimPrice = esimPrice;
    this.esimText = esimText;
    this.notification = notification;
    this.notificationBackground = notificationBackground;
    this.numberInfoCard = numberInfoCard;
    this.phoneNumber = phoneNumber;
    this.price = price;
    this.pricePlanLayout = pricePlanLayout;
    this.pricePlanName = pricePlanName;
    this.pricePlanPrice = pricePlanPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that bind receives the item's own root; parent,
    // if given, only lends layout parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.item_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the current lookup, so a break leaves the failing one for the
    // message below. For example, if deliveryAddress, deliveryAddressCard and deliveryPrice are
    // found but descr is not, id equals R.id.descr when control reaches the throw.
    missingId: {
      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressCard;
      CardView deliveryAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressCard == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.editDeliveryAddress;
      LinearLayout editDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.esimCard;
      CardView esimCard = ViewBindings.findChildViewById(rootView, id);
      if (esimCard == null) {
        break missingId;
      }

      id = R.id.esimPrice;
      TextView esimPrice = ViewBindings.findChildViewById(rootView, id);
      if (esimPrice == null) {
        break missingId;
      }

      id = R.id.esimText;
      TextView esimText = ViewBindings.findChildViewById(rootView, id);
      if (esimText == null) {
        break missingId;
      }

      id = R.id.notification;
      CardView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The layout id uses an underscore, notification_background, while the field is camel-cased;
      // renaming the id in the layout would have to be matched here.
      id = R.id.notification_background;
      LinearLayout notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = R.id.numberInfoCard;
      CardView numberInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (numberInfoCard == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // R.id.price is also looked up by other bindings in this package; the search is limited to
      // the views under this rootView, so sharing the id across layouts does no harm.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePlanLayout;
      LinearLayout pricePlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanLayout == null) {
        break missingId;
      }

      id = R.id.pricePlanName;
      TextView pricePlanName = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanName == null) {
        break missingId;
      }

      id = R.id.pricePlanPrice;
      TextView pricePlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must stay that type or
      // binding fails with ClassCastException.
      return new ItemOrderContentBinding((LinearLayout) rootView, deliveryAddress,
          deliveryAddressCard, deliveryPrice, descr, editDeliveryAddress, esimCard, esimPrice,
          esimText, notification, notificationBackground, numberInfoCard, phoneNumber, price,
          pricePlanLayout, pricePlanName, pricePlanPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
