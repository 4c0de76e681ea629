package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of one short price-plan card (layout short_price_plan): the bundle icon rows, the price
 * with its suffix, the description and the select button. The adapter looks the views up itself
 * and hands them in.
 */
public final class ShortPricePlanBinding {
  @NonNull
  public final LinearLayout bundlesContainer;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LinearLayout selectButton;

  @NonNull
  public final TextView priceSuffix;

  public ShortPricePlanBinding(@NonNull LinearLayout bundlesContainer, @NonNull TextView priceView,
      @NonNull TextView descriptionView, @NonNull LinearLayout selectButton,
      @NonNull TextView priceSuffix) {
    this.bundlesContainer = bundlesContainer;
    this.priceView = priceView;
    this.descriptionView = descriptionView;
    this.selectButton = selectButton;
    this.priceSuffix = priceSuffix;
  }
}
