/*
 * Declares the views of a price-plan constructor screen, with two text labels, a save button, a
 * plan RecyclerView, a divider, a custom-tariff button and a terms WebView, plus a bindable
 * PricePlanConstructorViewModel. PricePlanConstructorBindingImpl takes these views from its mapped
 * view array, passes them to this constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel;

public abstract class PricePlanConstructorBinding extends ViewDataBinding {
  public final TextView titleText;

  public final MaterialButton saveButton;

  public final TextView subtitleText;

  public final RecyclerView pricePlanList;

  public final View divider;

  public final MaterialButton customTariffButton;

  public final WebView termsWebView;

  /**
   * The subclass reads this when it binds and when a button is clicked; assign it through
   * setViewModel, because a direct assignment schedules no rebind.
   */
  @Bindable
  public PricePlanConstructorViewModel mViewModel;

  public PricePlanConstructorBinding(DataBindingComponent component, View view,
      TextView titleText, MaterialButton saveButton, TextView subtitleText,
      RecyclerView pricePlanList, View divider, MaterialButton customTariffButton,
      WebView termsWebView) {
    // Reserves one observed-field slot, which the subclass uses for the custom-tariff update
    // result.
    super((Object) component, view, 1);
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.pricePlanList = pricePlanList;
    this.divider = divider;
    this.customTariffButton = customTariffButton;
    this.termsWebView = termsWebView;
  }

  public abstract void setViewModel(PricePlanConstructorViewModel viewModel);
}
