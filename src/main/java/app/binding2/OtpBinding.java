/*
 * Abstract data binding base for OTP layouts. It exposes an action LinearLayout, the OtpView and a
 * bindable OtpViewModel that subclasses apply in setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.libraries.otp.OtpView;
import app.otp2.OtpViewModel;

public abstract class OtpBinding extends ViewDataBinding {
   public final LinearLayout actionLayout;
   public final OtpView otpView;

   @Bindable
   public OtpViewModel viewModel;

   public OtpBinding(DataBindingComponent component, View view, LinearLayout actionLayout, OtpView otpView) {
      // Two observable slots: OtpCodeBinding puts loading in slot 0 and messageArgument in slot 1.
      super((Object)component, view, 2);
      this.actionLayout = actionLayout;
      this.otpView = otpView;
   }

   public abstract void setViewModel(OtpViewModel viewModel);
}
