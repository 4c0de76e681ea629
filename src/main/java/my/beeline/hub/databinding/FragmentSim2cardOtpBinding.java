/*
 * Gives typed handles to the three views of the fragment_sim2card_otp layout (an OtpView, a
 * LinearLayout and a ScrollView), plus the Sim2CardOtpViewModel they belong to. inflate creates
 * the hierarchy from R.layout.fragment_sim2card_otp, and bind wraps one that already exists. Both
 * go through ViewDataBinding, which supplies the concrete subclass that implements setViewModel.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.libraries.otp.OtpView;
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel;

public abstract class FragmentSim2cardOtpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ScrollView svMain;

  /**
   * Returned by getViewModel. It is null until a concrete binding's setViewModel stores a model.
   */
  @Bindable
  protected Sim2CardOtpViewModel mViewModel;

  public FragmentSim2cardOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout otpLayout, OtpView otpView, ScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.svMain = svMain;
  }

  /**
   * Abstract here; getViewModel returns whatever the concrete binding stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable Sim2CardOtpViewModel viewModel);

  @Nullable
  public Sim2CardOtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSim2cardOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root. Either way,
   * the returned binding's root is the layout's own top view.
   */
  @NonNull
  public static FragmentSim2cardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSim2cardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardOtpBinding>inflateInternal(inflater, R.layout.fragment_sim2card_otp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSim2cardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardOtpBinding>inflateInternal(inflater, R.layout.fragment_sim2card_otp, null, false, bindingComponent);
  }

  /**
   * Reuses a hierarchy already inflated from fragment_sim2card_otp, with the default component.
   */
  public static FragmentSim2cardOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSim2cardOtpBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSim2cardOtpBinding)bind(bindingComponent, view, R.layout.fragment_sim2card_otp);
  }
}
