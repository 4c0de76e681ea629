/*
 * Declares typed final fields for the views of the fragment_beeline_pay_fttb layout, plus a
 * bindable FttbVelviViaViewModel reference, and leaves setViewModel to a concrete subclass. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and the result is cast to this type. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). The views are fixed once the constructor has run.
 * Only mViewModel changes: it is written through the subclass's setViewModel and read through
 * getViewModel.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.hub.R;
import my.beeline.hub.libraries.edittext.amount.AmountEditText;
import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel;

public abstract class FragmentVelviViaFttbBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout balanceBlock;

  @NonNull
  public final RelativeLayout balanceErrorBlock;

  @NonNull
  public final CardView blockError;

  @NonNull
  public final CardView blockSuccess;

  @NonNull
  public final AppCompatButton btnBalance;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final BeelineProgressBar progressDetails;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tilCommission;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyLabel;

  @NonNull
  public final TextView tvPaying;

  @NonNull
  public final TextView tvPayingLabel;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FttbVelviViaViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
   * register. Every view argument must already come from the inflated hierarchy, because the final
   * fields are never looked up again.
   */
  public FragmentVelviViaFttbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, CardView blockError,
      CardView blockSuccess, AppCompatButton btnBalance, MaterialButton btnContinue,
      ImageButton btnRefresh, AmountEditText etAmount, TextInputEditText etContent,
      BeelineProgressBar progressDetails, ScrollView svMain, TextView tilCommission,
      TextView tvBalance, TextView tvCurrent, TextView tvCurrentLabel, TextView tvMonthly,
      TextView tvMonthlyLabel, TextView tvPaying, TextView tvPayingLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.blockError = blockError;
    this.blockSuccess = blockSuccess;
    this.btnBalance = btnBalance;
    this.btnContinue = btnContinue;
    this.btnRefresh = btnRefresh;
    this.etAmount = etAmount;
    this.etContent = etContent;
    this.progressDetails = progressDetails;
    this.svMain = svMain;
    this.tilCommission = tilCommission;
    this.tvBalance = tvBalance;
    this.tvCurrent = tvCurrent;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyLabel = tvMonthlyLabel;
    this.tvPaying = tvPaying;
    this.tvPayingLabel = tvPayingLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted, and the next binding
   * pass then shows the defaults (false, null) for every observed value.
   */
  public abstract void setViewModel(@Nullable FttbVelviViaViewModel viewModel);

  @Nullable
  public FttbVelviViaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVelviViaFttbBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, by delegating to the component-only
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVelviViaFttbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVelviViaFttbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, selects the binding class registered for it and casts
    // it to this type. The component is handed to that binding.
    return ViewDataBinding.<FragmentVelviViaFttbBinding>inflateInternal(inflater, R.layout.fragment_beeline_pay_fttb, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVelviViaFttbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVelviViaFttbBinding>inflateInternal(inflater, R.layout.fragment_beeline_pay_fttb, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast assumes the layout maps to this
   * binding type.
   */
  public static FragmentVelviViaFttbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVelviViaFttbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit cast is needed because ViewDataBinding.bind returns the general binding type
    // for the given layout id.
    return (FragmentVelviViaFttbBinding) ViewDataBinding.bind(component, view, R.layout.fragment_beeline_pay_fttb);
  }
}
