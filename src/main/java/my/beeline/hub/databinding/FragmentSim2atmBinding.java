/*
 * Gives typed access to the views of the fragment_sim2atm layout and holds the Sim2AtmViewModel
 * bound to them. A concrete subclass locates the twelve views and hands them to the constructor,
 * which keeps each one in a final field. The static inflate and bind methods pass
 * R.layout.fragment_sim2atm to ViewDataBinding so the library builds the matching subclass, and
 * that subclass's setViewModel writes mViewModel while getViewModel reads it.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel;

public abstract class FragmentSim2atmBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers can hold on to these
   * references for as long as the binding lives.
   */
  @NonNull
  public final RelativeLayout balanceBlock;

  @NonNull
  public final RelativeLayout balanceErrorBlock;

  @NonNull
  public final AppCompatButton btnBalance;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Button btnHowitworks;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llDynamicList;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tilCommission;

  @NonNull
  public final TextView tvBalance;

  @Bindable
  protected Sim2AtmViewModel mViewModel;

  /**
   * The subclass passes views in this fixed order; getting two same-typed arguments swapped, such
   * as the two RelativeLayouts, would compile yet wire the wrong views.
   */
  public FragmentSim2atmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, AppCompatButton btnBalance,
      MaterialButton btnContinue, Button btnHowitworks, TextInputEditText etAmount,
      EditText etComment, LinearLayout llDynamicList, ScrollView svMain,
      TextInputLayout tilAmount, TextView tilCommission, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.btnBalance = btnBalance;
    this.btnContinue = btnContinue;
    this.btnHowitworks = btnHowitworks;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.llDynamicList = llDynamicList;
    this.svMain = svMain;
    this.tilAmount = tilAmount;
    this.tilCommission = tilCommission;
    this.tvBalance = tvBalance;
  }

  /**
   * Abstract so the subclass can both store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable Sim2AtmViewModel viewModel);

  @Nullable
  public Sim2AtmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSim2atmBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSim2atmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSim2atmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSim2atmBinding>inflateInternal(inflater, R.layout.fragment_sim2atm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSim2atmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSim2atmBinding>inflateInternal(inflater, R.layout.fragment_sim2atm, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_sim2atm layout.
   */
  public static FragmentSim2atmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSim2atmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSim2atmBinding)bind(component, view, R.layout.fragment_sim2atm);
  }
}
