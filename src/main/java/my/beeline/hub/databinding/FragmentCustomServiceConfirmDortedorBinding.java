/*
 * Typed access to the views of the fragment_custom_service_confirm_dortedor layout and to its view
 * model. The static inflate and bind methods create the binding through ViewDataBinding, so
 * callers receive the layout's concrete subclass cast to this type. The subclass must implement
 * setViewModel, which stores the model and schedules a rebind, while getViewModel only reads the
 * protected field.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.libraries.otp.OtpView;
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaViewModel;

/**
 * Typed handle for the fragment_custom_service_confirm_dortedor layout. The view fields are fixed at
 * construction, and the view model is the only bindable variable.
 */
public abstract class FragmentCustomServiceConfirmDortedorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView svMain;

  @Bindable
  protected CustomServiceConfirmVelviViaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may watch; the view references
   * are assigned once here and never change afterwards.
   */
  public FragmentCustomServiceConfirmDortedorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, Button btnResend,
      LinearLayout confirmationLayout, LinearLayout otpLayout, OtpView otpView,
      RecyclerView recyclerView, ScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.confirmationLayout = confirmationLayout;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.recyclerView = recyclerView;
    this.svMain = svMain;
  }

  /**
   * Implementations store the model in mViewModel and queue a rebind; null is allowed and makes
   * the views show their default state.
   */
  public abstract void setViewModel(@Nullable CustomServiceConfirmVelviViaViewModel viewModel);

  @Nullable
  public CustomServiceConfirmVelviViaViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload behaves like the deprecated one with
    // that component passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentCustomServiceConfirmDortedorBinding>inflateInternal(inflater, R.layout.fragment_custom_service_confirm_dortedor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving layout parameters to whoever adds the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomServiceConfirmDortedorBinding>inflateInternal(inflater, R.layout.fragment_custom_service_confirm_dortedor, null, false, component);
  }

  /**
   * The view must be the root of a fragment_custom_service_confirm_dortedor layout, because the
   * result is cast to this type.
   */
  public static FragmentCustomServiceConfirmDortedorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomServiceConfirmDortedorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(Object, View, int) is the ViewDataBinding lookup by layout id; the cast fails if the
    // view was not inflated from this layout.
    return (FragmentCustomServiceConfirmDortedorBinding)bind(component, view, R.layout.fragment_custom_service_confirm_dortedor);
  }
}
