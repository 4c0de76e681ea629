/*
 * Holds the views of a layout with two buttons, a progress FrameLayout and a nested
 * ToolbarBinding2, together with a bindable BaseViewModel. A concrete subclass supplies
 * setViewModel and the logic that writes to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.BaseViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final FrameLayout progressContainer;

  public final MaterialButton secondButton;

  public final ToolbarBinding2 buttonBarBinding;

  @Bindable
  public BaseViewModel mViewModel;

  public ActionButtonsBinding(DataBindingComponent component, View view,
      MaterialButton firstButton, FrameLayout progressContainer, MaterialButton secondButton,
      ToolbarBinding2 buttonBarBinding) {
    // The last argument reserves one observed-field slot, where a subclass can register one
    // watched value.
    super((Object) component, view, 1);
    this.firstButton = firstButton;
    this.progressContainer = progressContainer;
    this.secondButton = secondButton;
    this.buttonBarBinding = buttonBarBinding;
  }

  public abstract void setViewModel(BaseViewModel viewModel);
}
