/*
 * Base binding for the OTP screen layout. It holds the layout's views as final fields, holds the
 * MNPOtpViewModel variable, and offers static inflate and bind entry points. Every overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_otp and casts the result to
 * this type. When no component is passed, DataBindingUtil's default component is used.
 * FragmentOtpBindingImpl supplies setViewModel and the code that moves view-model values into
 * these views, so callers set the view model after inflating.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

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

  /**
   * Binding object for the included toolbar layout rather than a plain view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * setViewModel in FragmentOtpBindingImpl writes this field and also marks it dirty and requests
   * a rebind, so assigning the field directly would leave the views showing old values.
   */
  @Bindable
  protected MNPOtpViewModel mViewModel;

  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView errorText, EditText etPins, TextView otpText,
      PinGroupView pinCode, ProgressBar progressBar, Button resend,
      ToolbarSimpleBinding toolbarLayout) {
    // _localFieldCount is the number of observable slots the subclass may register; the OTP
    // implementation passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.errorText = errorText;
    this.etPins = etPins;
    this.otpText = otpText;
    this.pinCode = pinCode;
    this.progressBar = progressBar;
    this.resend = resend;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable MNPOtpViewModel viewModel);

  @Nullable
  public MNPOtpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and gets no layout
    // params from a container.
    return (FragmentOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the inflater build layout params from
    // root without adding the view to it.
    return (FragmentOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_otp, using the default component.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
