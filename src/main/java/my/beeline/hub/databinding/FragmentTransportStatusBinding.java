/*
 * Declares the views and view-model slot of the transport status screen and routes each inflate
 * and bind overload to ViewDataBinding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(); the others pass the caller's component through. A
 * concrete subclass supplies setViewModel and the logic that copies view-model state into
 * statusImg, tvInstruction and tvStatus.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusViewModel;

public abstract class FragmentTransportStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the bound view model for getViewModel to return; it stays null until a subclass's
   * setViewModel stores one.
   */
  @Bindable
  protected TransportStatusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the three views
   * come from the inflated layout.
   */
  public FragmentTransportStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImg, TextView tvInstruction, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImg = statusImg;
    this.tvInstruction = tvInstruction;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable TransportStatusViewModel viewModel);

  @Nullable
  public TransportStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransportStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_transport_status and returns the binding created
    // for that layout.
    return ViewDataBinding.<FragmentTransportStatusBinding>inflateInternal(inflater, R.layout.fragment_transport_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTransportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentTransportStatusBinding>inflateInternal(inflater, R.layout.fragment_transport_status, null, false, component);
  }

  public static FragmentTransportStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, assuming it came from R.layout.fragment_transport_status,
    // and casts the result to this type.
    return (FragmentTransportStatusBinding)bind(component, view, R.layout.fragment_transport_status);
  }
}
