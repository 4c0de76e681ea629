/*
 * Data-binding base for activity_otp that holds eight views and the bindable view model. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with the activity_otp layout, and
 * each bind overload into ViewDataBinding.bind; both use the default component unless one is
 * given. Setting the view model is left to the concrete subclass.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel;

/**
 * Data-binding base of the activity_otp layout: the views ActivityOtpBindingImpl hands in, and the
 * view model it binds.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText etPins;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final PinGroupView pinCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resend;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, so it is null until one is
   * set.
   */
  @Bindable
  protected OTPViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the views are stored as
   * handed in.
   */
  public ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView errorText, EditText etPins, TextView otpText,
      PinGroupView pinCode, ProgressBar progressBar, Button resend, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.errorText = errorText;
    this.etPins = etPins;
    this.otpText = otpText;
    this.pinCode = pinCode;
    this.progressBar = progressBar;
    this.resend = resend;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OTPViewModel viewModel);

  @Nullable
  public OTPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  /**
   * The view must be the root of an activity_otp layout.
   */
  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding generated for activity_otp.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
