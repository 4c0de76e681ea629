/*
 * Declares the data-binding class for the layout_request_phone_contact layout, holding an
 * AppCompatButton and the LinearLayout container. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both take the layout ID and a binding
 * component, which defaults to DataBindingUtil.getDefaultComponent(). The concrete object built
 * there is LayoutRequestPhoneContactBindingImpl, which passes the two views into this constructor.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public abstract class LayoutRequestPhoneContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final LinearLayout layoutPhoneContact;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass passes 0, meaning no
   * observable fields are tracked.
   */
  public LayoutRequestPhoneContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRequest, LinearLayout layoutPhoneContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.layoutPhoneContact = layoutPhoneContact;
  }

  @NonNull
  public static LayoutRequestPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates unattached with a null parent. It uses the default component,
    // which stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRequestPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding the data-binding
    // framework creates for it. The framework selects the class by layout ID.
    return ViewDataBinding.<LayoutRequestPhoneContactBinding>inflateInternal(inflater, R.layout.layout_request_phone_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRequestPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRequestPhoneContactBinding>inflateInternal(inflater, R.layout.layout_request_phone_contact, null, false, component);
  }

  public static LayoutRequestPhoneContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestPhoneContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the layout ID to a binding class. Its result is cast here, so an
    // ID mapped to any other class would throw ClassCastException.
    return (LayoutRequestPhoneContactBinding)bind(component, view, R.layout.layout_request_phone_contact);
  }
}
