/*
 * Wraps the views of the adapter_priceplan layout in one object with a final field for each view.
 * The root is a CardView that holds nine required children. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or calls bind directly on a view it already has.
 * bind looks up each child by id in a fixed order and throws as soon as one is absent, so a
 * returned instance always has every field filled. The fields are set once in the constructor and
 * never change.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterPriceplanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView bonusShortDescTv;

  @NonNull
  public final RecyclerView bundlesRv;

  @NonNull
  public final TextView chargePeriodTv;

  @NonNull
  public final TextView feeAmountTv;

  @NonNull
  public final TextView feeColumnTv;

  @NonNull
  public final TextView feeLabelTv;

  @NonNull
  public final TextView feeOldamountTv;

  @NonNull
  public final TextView marketingDescTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as rootView. bind fills this field by casting the root itself, so no separate card
   * is searched for by id.
   */
  @NonNull
  public final CardView priceplanCard;

  public AdapterPriceplanBinding(@NonNull CardView rootView, @NonNull TextView bonusShortDescTv,
      @NonNull RecyclerView bundlesRv, @NonNull TextView chargePeriodTv,
      @NonNull TextView feeAmountTv, @NonNull TextView feeColumnTv, @NonNull TextView feeLabelTv,
      @NonNull TextView feeOldamountTv, @NonNull TextView marketingDescTv,
      @NonNull TextView nameTv, @NonNull CardView priceplanCard) {
    this.rootView = rootView;
    this.bonusShortDescTv = bonusShortDescTv;
    this.bundlesRv = bundlesRv;
    this.chargePeriodTv = chargePeriodTv;
    this.feeAmountTv = feeAmountTv;
    this.feeColumnTv = feeColumnTv;
    this.feeLabelTv = feeLabelTv;
    this.feeOldamountTv = feeOldamountTv;
    this.marketingDescTv = marketingDescTv;
    this.nameTv = nameTv;
    this.priceplanCard = priceplanCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceplanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply matching LayoutParams without attaching; the
    // attach step follows by hand. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.adapter_priceplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceplanBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that failed. For
    // example, if bundles_rv is absent, the block stops there and id holds R.id.bundles_rv even if
    // later views are missing too.
    int id;
    missingId: {
      id = R.id.bonus_short_desc_tv;
      // findChildViewById searches below rootView and returns null when no descendant has this id.
      TextView bonusShortDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortDescTv == null) {
        break missingId;
      }

      id = R.id.bundles_rv;
      RecyclerView bundlesRv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesRv == null) {
        break missingId;
      }

      id = R.id.charge_period_tv;
      TextView chargePeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (chargePeriodTv == null) {
        break missingId;
      }

      id = R.id.fee_amount_tv;
      TextView feeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountTv == null) {
        break missingId;
      }

      id = R.id.fee_column_tv;
      TextView feeColumnTv = ViewBindings.findChildViewById(rootView, id);
      if (feeColumnTv == null) {
        break missingId;
      }

      id = R.id.fee_label_tv;
      TextView feeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (feeLabelTv == null) {
        break missingId;
      }

      id = R.id.fee_oldamount_tv;
      TextView feeOldamountTv = ViewBindings.findChildViewById(rootView, id);
      if (feeOldamountTv == null) {
        break missingId;
      }

      id = R.id.marketing_desc_tv;
      TextView marketingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (marketingDescTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView, and it is reached
      // only after all nine children were found.
      CardView priceplanCard = (CardView) rootView;

      return new AdapterPriceplanBinding((CardView) rootView, bonusShortDescTv, bundlesRv,
          chargePeriodTv, feeAmountTv, feeColumnTv, feeLabelTv, feeOldamountTv, marketingDescTv,
          nameTv, priceplanCard);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
