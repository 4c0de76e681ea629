/*
 * Abstract binding for the fragment_esim_activate layout that holds the action-button row, the QR
 * image, the save-QR button, the toolbar binding and a bindable BaseEsimViewModel. The inflate and
 * bind factories resolve this layout's resource id through ViewDataBinding and fall back to
 * DataBindingUtil's default component. setViewModel is left to the concrete subclass, which keeps
 * the views in step with the model.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel;

public abstract class FragmentEsimActivateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final ImageView esimQR;

  @NonNull
  public final MaterialButton saveQRButton;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and during binding.
   */
  @Bindable
  protected BaseEsimViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  public FragmentEsimActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonsLayout, ImageView esimQR, MaterialButton saveQRButton,
      ToolbarSimpleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsLayout = actionButtonsLayout;
    this.esimQR = esimQR;
    this.saveQRButton = saveQRButton;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BaseEsimViewModel viewModel);

  @Nullable
  public BaseEsimViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEsimActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEsimActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEsimActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_esim_activate and returns its binding; attachToRoot follows
    // LayoutInflater's rules for the given root.
    return ViewDataBinding.<FragmentEsimActivateBinding>inflateInternal(inflater, my.beeline.selfservice.R.layout.fragment_esim_activate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEsimActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root element's layout params are not resolved against one
    // and the caller must attach the view.
    return ViewDataBinding.<FragmentEsimActivateBinding>inflateInternal(inflater, my.beeline.selfservice.R.layout.fragment_esim_activate, null, false, component);
  }

  public static FragmentEsimActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEsimActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout; the layout id selects the binding to build.
    return (FragmentEsimActivateBinding)bind(component, view, my.beeline.selfservice.R.layout.fragment_esim_activate);
  }
}
