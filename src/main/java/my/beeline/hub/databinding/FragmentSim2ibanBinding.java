/*
 * Abstract base for the fragment_sim2iban layout binding. It holds final references to eleven
 * views and the bindable CustomServiceViewModel, plus static factories that inflate or bind the
 * layout. Every factory goes through ViewDataBinding with R.layout.fragment_sim2iban. The concrete
 * subclass supplies setViewModel and the logic that pushes view-model values into these views.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel;

public abstract class FragmentSim2ibanBinding extends ViewDataBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tilCommission;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvIbanInfo;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected CustomServiceViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved from its bindings array. _localFieldCount is
   * the number of observables the subclass can register listeners on.
   */
  public FragmentSim2ibanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, AppCompatButton btnBalance,
      MaterialButton btnContinue, TextInputEditText etAmount, RecyclerView recyclerView,
      NestedScrollView svMain, TextInputLayout tilAmount, TextView tilCommission, TextView tvBalance,
      TextView tvIbanInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.btnBalance = btnBalance;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.recyclerView = recyclerView;
    this.svMain = svMain;
    this.tilAmount = tilAmount;
    this.tilCommission = tilCommission;
    this.tvBalance = tvBalance;
    this.tvIbanInfo = tvIbanInfo;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentSim2ibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; the other overloads delegate here or to its sibling
   * below.
   */
  @Deprecated
  @NonNull
  public static FragmentSim2ibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSim2ibanBinding>inflateInternal(inflater, R.layout.fragment_sim2iban, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached to a container.
   */
  @NonNull
  public static FragmentSim2ibanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSim2ibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSim2ibanBinding>inflateInternal(inflater, R.layout.fragment_sim2iban, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout instead of inflating a new one.
   */
  public static FragmentSim2ibanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSim2ibanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSim2ibanBinding)bind(component, view, R.layout.fragment_sim2iban);
  }

  @Nullable
  public CustomServiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the value, sets its view-model dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CustomServiceViewModel viewModel);
}
