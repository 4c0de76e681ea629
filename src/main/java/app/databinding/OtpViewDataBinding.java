/*
 * Abstract base that holds the views of the one-time-code screen and a bindable OTPViewModel
 * field; a subclass finds the views, passes them to this constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel;

@SuppressWarnings("unused")
public abstract class OtpViewDataBinding extends ViewDataBinding {
	@Bindable
	public OTPViewModel viewModel;

	public final TextView titleView;

	public final EditText otpInput;

	public final TextView resendView;

	public final PinGroupView pinGroupView;

	public final ProgressBar progressBar;

	public final Button confirmButton;

	public final Toolbar toolbar;

	public OtpViewDataBinding(DataBindingComponent bindingComponent, View root, 
		TextView titleView,
		EditText otpInput,
		TextView resendView,
		PinGroupView pinGroupView,
		ProgressBar progressBar,
		Button confirmButton,
		Toolbar toolbar
	) {
		// The count of 2 reserves two observer slots, which OtpBinding uses for the entered-code
		// LiveData and the timer LiveData.
		super((Object) bindingComponent, root, 2);
		this.titleView = titleView;
		this.otpInput = otpInput;
		this.resendView = resendView;
		this.pinGroupView = pinGroupView;
		this.progressBar = progressBar;
		this.confirmButton = confirmButton;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(OTPViewModel viewModel);
}
