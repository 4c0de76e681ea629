/*
 * Declares the phone input, the send button and the nested header ToolbarBinding2 of a contact
 * form, together with a bindable BaseUserContactViewModel. UserContactBindingImpl adds the name
 * input, the progress bar and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel;

public abstract class UserContactBinding extends ViewDataBinding {
  public final TextInputEditText phoneInput;

  public final MaterialButton sendButton;

  public final ToolbarBinding2 headerBinding;

  @Bindable
  public BaseUserContactViewModel mViewModel;

  public UserContactBinding(DataBindingComponent component, View view,
      TextInputEditText phoneInput, MaterialButton sendButton, ToolbarBinding2 headerBinding) {
    // Reserves three observed-field slots, which the subclass fills with the send result, the name
    // and the phone number.
    super((Object) component, view, 3);
    this.phoneInput = phoneInput;
    this.sendButton = sendButton;
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(BaseUserContactViewModel viewModel);
}
