/*
 * Declares the binding type for fragment_service_confirm_dortedor. It gives final references to
 * the layout's scroll view, two LinearLayouts, an OtpView, a Button, a MaterialButton and nine
 * TextViews, plus a bindable ServiceConfirmVelviViaViewModel slot. The views arrive once through
 * the constructor, so a subclass decides which view goes to which field. Every inflate and bind
 * overload reaches ViewDataBinding's inflateInternal or bind with this layout's id, using
 * DataBindingUtil's default component when none is given. setViewModel is left abstract for the
 * subclass to implement.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.libraries.otp.OtpView;
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaViewModel;

/**
 * The Original ViewDataBinding layout resource from file res/layout/fragment_service_confirm_dortedor.xml
 */
public abstract class FragmentServiceConfirmDortedorBinding extends ViewDataBinding {
  /**
   * Holds the fragment_service_confirm_dortedor views: the payment summary labels, the one-time-code
   * entry and the continue and resend buttons.
   */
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
  public final ScrollView svMain;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorLabel;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverLabel;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumLabel;

  /**
   * Set only through a subclass's setViewModel and returned unchanged by getViewModel. It is null
   * until one is set.
   */
  @Bindable
  protected ServiceConfirmVelviViaViewModel mViewModel;

  public FragmentServiceConfirmDortedorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, Button btnResend, LinearLayout confirmationLayout,
      LinearLayout otpLayout, OtpView otpView, ScrollView svMain, TextView tvCommentLabel,
      TextView tvCommission, TextView tvCommissionLabel, TextView tvOperator,
      TextView tvOperatorLabel, TextView tvReceiver, TextView tvReceiverLabel, TextView tvSum,
      TextView tvSumLabel) {
    // _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
    // the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so these references never change for the
    // life of the binding.
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.confirmationLayout = confirmationLayout;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.svMain = svMain;
    this.tvCommentLabel = tvCommentLabel;
    this.tvCommission = tvCommission;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvOperator = tvOperator;
    this.tvOperatorLabel = tvOperatorLabel;
    this.tvReceiver = tvReceiver;
    this.tvReceiverLabel = tvReceiverLabel;
    this.tvSum = tvSum;
    this.tvSumLabel = tvSumLabel;
  }

  /**
   * Callers set the view model through this method, since the field is protected and this class
   * writes it nowhere.
   */
  public abstract void setViewModel(@Nullable ServiceConfirmVelviViaViewModel viewModel);

  @Nullable
  public ServiceConfirmVelviViaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. That path inflates with no parent and leaves the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used to build layout params and, when attachToRoot is true, as the parent the
    // inflated view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentServiceConfirmDortedorBinding>inflateInternal(inflater, R.layout.fragment_service_confirm_dortedor, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentServiceConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentServiceConfirmDortedorBinding>inflateInternal(inflater, R.layout.fragment_service_confirm_dortedor, root, attachToRoot, bindingComponent);
  }

  public static FragmentServiceConfirmDortedorBinding bind(@NonNull View view) {
    // For a view that is already inflated. The view must come from
    // fragment_service_confirm_dortedor.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceConfirmDortedorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library chooses the binding class from the layout id. The cast expects the view to come
    // from this layout.
    return (FragmentServiceConfirmDortedorBinding)bind(bindingComponent, view, R.layout.fragment_service_confirm_dortedor);
  }
}
