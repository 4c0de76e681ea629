/*
 * Holds the order summary row: a root column and sixteen required children found by id. inflate
 * builds the view tree and passes it to bind. bind looks up every child in a fixed order and
 * either constructs the holder with all of them or throws for the first id it could not find.
 * Callers reach the children through the public final fields and the root through getRoot.
 */
package databinding;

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

/**
 * Binding for order_and_delivery_info_item, one row of the order summary: the number and price-plan
 * block, the delivery card, the eSIM card and the coloured info block.
 */
public final class OrderContentBinding implements ViewBinding {
  /**
   * Private, since callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pricePlanBlock;

  @NonNull
  public final LinearLayout numberBlock;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView numberPriceView;

  @NonNull
  public final TextView pricePlanNameView;

  @NonNull
  public final TextView pricePlanPriceView;

  @NonNull
  public final CardView deliveryCard;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView deliveryPriceView;

  @NonNull
  public final TextView editAddressView;

  @NonNull
  public final CardView esimCard;

  @NonNull
  public final TextView esimNameView;

  @NonNull
  public final TextView esimPriceView;

  @NonNull
  public final CardView infoBlockCard;

  @NonNull
  public final LinearLayout infoBlockBackground;

  @NonNull
  public final TextView infoText;

  /**
   * Private, so bind is the only way to create an instance. Every field is therefore non-null once
   * an instance exists.
   */
  private OrderContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pricePlanBlock,
      @NonNull LinearLayout numberBlock,
      @NonNull TextView numberView,
      @NonNull TextView numberPriceView,
      @NonNull TextView pricePlanNameView,
      @NonNull TextView pricePlanPriceView,
      @NonNull CardView deliveryCard,
      @NonNull TextView addressView,
      @NonNull TextView deliveryPriceView,
      @NonNull TextView editAddressView,
      @NonNull CardView esimCard,
      @NonNull TextView esimNameView,
      @NonNull TextView esimPriceView,
      @NonNull CardView infoBlockCard,
      @NonNull LinearLayout infoBlockBackground,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.pricePlanBlock = pricePlanBlock;
    this.numberBlock = numberBlock;
    this.numberView = numberView;
    this.numberPriceView = numberPriceView;
    this.pricePlanNameView = pricePlanNameView;
    this.pricePlanPriceView = pricePlanPriceView;
    this.deliveryCard = deliveryCard;
    this.addressView = addressView;
    this.deliveryPriceView = deliveryPriceView;
    this.editAddressView = editAddressView;
    this.esimCard = esimCard;
    this.esimNameView = esimNameView;
    this.esimPriceView = esimPriceView;
    this.infoBlockCard = infoBlockCard;
    this.infoBlockBackground = infoBlockBackground;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.order_and_delivery_info_item, parent, false);
    // Attaching with addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContentBinding bind(@NonNull View rootView) {
    // The first child not found is named in the exception.
    int id;
    // This labelled block gives all sixteen lookups a single failure path. Each failed lookup
    // breaks out to the throw below while id still holds the id that failed. A full pass returns
    // from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in field order. For example, if both the number block and the eSIM card were
      // missing, id would be number_block at the break, and only that id would be reported.
      id = R.id.price_plan_block;
      LinearLayout pricePlanBlock = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanBlock == null) {
        break missingId;
      }

      id = R.id.number_block;
      LinearLayout numberBlock = ViewBindings.findChildViewById(rootView, id);
      if (numberBlock == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.number_price_view;
      TextView numberPriceView = ViewBindings.findChildViewById(rootView, id);
      if (numberPriceView == null) {
        break missingId;
      }

      id = R.id.price_plan_name_view;
      TextView pricePlanNameView = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanNameView == null) {
        break missingId;
      }

      id = R.id.price_plan_price_view;
      TextView pricePlanPriceView = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanPriceView == null) {
        break missingId;
      }

      // The delivery group comes next: the card, the address, the delivery price and the
      // edit-address link.
      id = R.id.delivery_card;
      CardView deliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCard == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.delivery_price_view;
      TextView deliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceView == null) {
        break missingId;
      }

      id = R.id.edit_address_view;
      TextView editAddressView = ViewBindings.findChildViewById(rootView, id);
      if (editAddressView == null) {
        break missingId;
      }

      // The eSIM group: the card, its name and its price.
      id = R.id.esim_card;
      CardView esimCard = ViewBindings.findChildViewById(rootView, id);
      if (esimCard == null) {
        break missingId;
      }

      id = R.id.esim_name_view;
      TextView esimNameView = ViewBindings.findChildViewById(rootView, id);
      if (esimNameView == null) {
        break missingId;
      }

      id = R.id.esim_price_view;
      TextView esimPriceView = ViewBindings.findChildViewById(rootView, id);
      if (esimPriceView == null) {
        break missingId;
      }

      // The info group: the card, its coloured background and its text.
      id = R.id.info_block_card;
      CardView infoBlockCard = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockCard == null) {
        break missingId;
      }

      id = R.id.info_block_background;
      LinearLayout infoBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockBackground == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type would throw
      // a ClassCastException here, even though every lookup passed.
      return new OrderContentBinding((LinearLayout) rootView, pricePlanBlock, numberBlock, numberView, numberPriceView, pricePlanNameView, pricePlanPriceView, deliveryCard, addressView, deliveryPriceView, editAddressView, esimCard, esimNameView, esimPriceView, infoBlockCard, infoBlockBackground, infoText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
