/*
 * Gives code typed handles to eleven views of the fragment_sim2card layout, plus the
 * Sim2CardViewModel they display. The static inflate methods build that hierarchy from
 * R.layout.fragment_sim2card, and bind wraps a hierarchy that already exists; both go through
 * ViewDataBinding, which returns the concrete binding. The code that owns the screen then passes a
 * model to setViewModel. Subclasses implement that method to store the model in mViewModel and
 * schedule a rebind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel;

public abstract class FragmentSim2cardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout balanceBlock;

  @NonNull
  public final RelativeLayout balanceErrorBlock;

  @NonNull
  public final AppCompatButton btnBalance;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tilCommission;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected Sim2CardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The views arrive
   * already cast from the bindings array and are stored unchanged, so each final field keeps the
   * same view for the life of the binding.
   */
  public FragmentSim2cardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, AppCompatButton btnBalance,
      MaterialButton btnContinue, TextInputEditText etAmount, ScrollView svMain,
      TextInputLayout tilAmount, TextView tilCommission, TextView tvBalance,
      TextView titleLabel, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.btnBalance = btnBalance;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.svMain = svMain;
    this.tilAmount = tilAmount;
    this.tilCommission = tilCommission;
    this.tvBalance = tvBalance;
    this.titleLabel = titleLabel;
    this.hintText = hintText;
  }

  /**
   * In the subclass shown, passing null clears the model, and the next pass gives the bound views
   * their default values.
   */
  public abstract void setViewModel(@Nullable Sim2CardViewModel viewModel);

  @Nullable
  public Sim2CardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and, through the two-argument overload, inflates with no
   * parent and attachToRoot false. The caller must therefore add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentSim2cardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSim2cardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSim2cardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardBinding>inflateInternal(inflater, R.layout.fragment_sim2card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSim2cardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardBinding>inflateInternal(inflater, R.layout.fragment_sim2card, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated fragment_sim2card hierarchy instead of creating one, using the
   * default component.
   */
  public static FragmentSim2cardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSim2cardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentSim2cardBinding)bind(bindingComponent, view, R.layout.fragment_sim2card);
  }
}
