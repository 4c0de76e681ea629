/*
 * Declares the data-binding holder for the fragment_delivery_form layout. It keeps a final
 * reference to each view with an id, from the address and delivery fields to the city and reason
 * selectors, the price labels, the progress views and the order button, plus a bindable
 * DeliveryFormBaseViewModel. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Those calls produce
 * the concrete subclass that implements setViewModel and writes the view model into the views.
 * Callers inflate or bind first and set the view model afterwards.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel;
import my.beeline.selfservice.ui.shared.CustomSelect;

/**
 * The class is abstract because setViewModel and the binding logic must come from a subclass for
 * this layout.
 */
public abstract class FragmentDeliveryFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView chargePrice;

  @NonNull
  public final TextView chargePriceLabel;

  @NonNull
  public final TextInputEditText contactPhone;

  @NonNull
  public final MaterialButton createOrder;

  @NonNull
  public final LinearLayout customerContactData;

  @NonNull
  public final CardView deliveryChargeInfoCard;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryCostLabel;

  @NonNull
  public final TextInputLayout deliveryFlat;

  @NonNull
  public final TextView deliveryHint;

  @NonNull
  public final TextView deliveryHintError;

  @NonNull
  public final TextInputLayout deliveryHouse;

  @NonNull
  public final TextInputLayout deliveryNote;

  @NonNull
  public final LinearLayout deliveryPriceLayout;

  @NonNull
  public final TextInputLayout deliveryStreet;

  @NonNull
  public final TextInputEditText houseNumberEditText;

  @NonNull
  public final TextInputLayout inputCustomerName;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputLayout inputNumber;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomSelect selectCity;

  @NonNull
  public final CustomSelect selectReason;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  @Bindable
  protected DeliveryFormBaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; every
   * view arrives already resolved, in the order listed.
   */
  public FragmentDeliveryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressHint, TextView addressLabel, AppBarLayout appBarLayout,
      TextView chargePrice, TextView chargePriceLabel, TextInputEditText contactPhone,
      MaterialButton createOrder, LinearLayout customerContactData,
      CardView deliveryChargeInfoCard, TextView deliveryCost, TextView deliveryCostLabel,
      TextInputLayout deliveryFlat, TextView deliveryHint, TextView deliveryHintError,
      TextInputLayout deliveryHouse, TextInputLayout deliveryNote,
      LinearLayout deliveryPriceLayout, TextInputLayout deliveryStreet,
      TextInputEditText houseNumberEditText, TextInputLayout inputCustomerName,
      TextInputEditText inputName, TextInputLayout inputNumber, LinearLayout priceLayout,
      ProgressBar progressBar, LinearLayout progressView, NestedScrollView scrollView,
      CustomSelect selectCity, CustomSelect selectReason, TextInputEditText streetEditText,
      Toolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressHint = addressHint;
    this.addressLabel = addressLabel;
    this.appBarLayout = appBarLayout;
    this.chargePrice = chargePrice;
    this.chargePriceLabel = chargePriceLabel;
    this.contactPhone = contactPhone;
    this.createOrder = createOrder;
    this.customerContactData = customerContactData;
    this.deliveryChargeInfoCard = deliveryChargeInfoCard;
    this.deliveryCost = deliveryCost;
    this.deliveryCostLabel = deliveryCostLabel;
    this.deliveryFlat = deliveryFlat;
    this.deliveryHint = deliveryHint;
    this.deliveryHintError = deliveryHintError;
    this.deliveryHouse = deliveryHouse;
    this.deliveryNote = deliveryNote;
    this.deliveryPriceLayout = deliveryPriceLayout;
    this.deliveryStreet = deliveryStreet;
    this.houseNumberEditText = houseNumberEditText;
    this.inputCustomerName = inputCustomerName;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.selectCity = selectCity;
    this.selectReason = selectReason;
    this.streetEditText = streetEditText;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Implementations store the view model and schedule the views to be refreshed from it.
   */
  public abstract void setViewModel(@Nullable DeliveryFormBaseViewModel viewModel);

  @Nullable
  public DeliveryFormBaseViewModel getViewModel() {
    // Returns the field as the subclass last stored it; before any setViewModel call it is null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent configured for the app, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the layout id is always fragment_delivery_form, so
    // the binding created matches this class.
    return ViewDataBinding.<FragmentDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_delivery_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above, with a null root and attach false, so the result is a detached
    // tree.
    return ViewDataBinding.<FragmentDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_delivery_form, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentDeliveryFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_delivery_form; a root from any other layout
    // yields a binding of another class, and the cast throws.
    return (FragmentDeliveryFormBinding)bind(component, view, R.layout.fragment_delivery_form);
  }
}
