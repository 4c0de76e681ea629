/*
 * Declares the data-binding class for the user contact screen, exposing the phone input, the send
 * button, the included toolbar's nested binding and a bindable BaseUserContactViewModel. Unlike
 * the view-binding classes beside it, it extends ViewDataBinding and is abstract, so setViewModel
 * is left to a concrete subclass. The static inflate and bind methods route through
 * ViewDataBinding with the fragment_user_contact layout id. Unless one is passed in, they use the
 * default binding component from DataBindingUtil.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.usercontact.BaseUserContactViewModel;

public abstract class FragmentUserContactBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final MaterialButton sendUserContactButton;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * Holds the view model last set; getViewModel returns it, and it stays null until one is set.
   */
  @Bindable
  protected BaseUserContactViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to ViewDataBinding; the
   * three views are stored as given.
   */
  public FragmentUserContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneEditText, MaterialButton sendUserContactButton,
      ToolbarSimpleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEditText = phoneEditText;
    this.sendUserContactButton = sendUserContactButton;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BaseUserContactViewModel viewModel);

  @Nullable
  public BaseUserContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attachment by resolving to the component
    // overload with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_contact into root when attachToRoot is set and
    // returns the binding for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentUserContactBinding>inflateInternal(inflater, R.layout.fragment_user_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserContactBinding>inflateInternal(inflater, R.layout.fragment_user_contact, null, false, component);
  }

  public static FragmentUserContactBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the non-deprecated inflate overloads
    // pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this layout; the result is cast to
    // this type.
    return (FragmentUserContactBinding)bind(component, view, R.layout.fragment_user_contact);
  }
}
