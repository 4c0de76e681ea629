/*
 * Abstract base for an order-info screen binding: it holds the next button, phone input and hint
 * view handed in by a subclass, plus a bindable view model field; subclasses implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

@SuppressWarnings("unused")
public abstract class OrderInfoViewDataBinding extends ViewDataBinding {
	@Bindable
	public BaseOrderInfoViewModel viewModel;

	public final MaterialButton nextButton;

	public final TextInputEditText phoneInput;

	public final TextView hintView;

	public OrderInfoViewDataBinding(DataBindingComponent bindingComponent, View root, 
		MaterialButton nextButton,
		TextInputEditText phoneInput,
		TextView hintView
	) {
		// The last argument makes ViewDataBinding reserve one observer slot for a LiveData or
		// observable that a subclass registers.
		super((Object) bindingComponent, root, 1);
		this.nextButton = nextButton;
		this.phoneInput = phoneInput;
		this.hintView = hintView;
	}

	public abstract void setViewModel(BaseOrderInfoViewModel viewModel);
}
