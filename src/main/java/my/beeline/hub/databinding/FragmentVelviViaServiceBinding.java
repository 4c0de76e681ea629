/*
 * Typed holder for the views of layout fragment_beeline_pay_service, tied to a
 * ServiceVelviViaViewModel: amount and comment inputs, balance and balance-error blocks, comment
 * texts and a continue button. Instances come from inflate, which builds the tree, or from bind,
 * which wraps an existing tree. Each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. FragmentVelviViaServiceBindingImpl passes the views in
 * through the constructor and implements setViewModel, which stores the model in mViewModel for
 * getViewModel.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel;

public abstract class FragmentVelviViaServiceBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvFirstComment;

  @NonNull
  public final TextView tvSecondComment;

  @NonNull
  public final TextView tvThirdComment;

  @NonNull
  public final TextView tvWhoseBill;

  /**
   * Written by the subclass's setViewModel; the subclass reads this model during executeBindings
   * and in its text and click callbacks.
   */
  @Bindable
  protected ServiceVelviViaViewModel mViewModel;

  /**
   * Each argument is one view resolved from the layout by the subclass and is assigned unchanged
   * to the matching public final field; _localFieldCount is the number of observable slots the
   * subclass registers.
   */
  public FragmentVelviViaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, AppCompatButton btnBalance,
      MaterialButton btnContinue, TextInputEditText etAmount, EditText etComment,
      LinearLayout llDynamicList, ScrollView svMain, TextInputLayout tilAmount, TextView tilCommission,
      TextView tvBalance, TextView tvFirstComment, TextView tvSecondComment, TextView tvThirdComment,
      TextView tvWhoseBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.btnBalance = btnBalance;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.llDynamicList = llDynamicList;
    this.svMain = svMain;
    this.tilAmount = tilAmount;
    this.tilCommission = tilCommission;
    this.tvBalance = tvBalance;
    this.tvFirstComment = tvFirstComment;
    this.tvSecondComment = tvSecondComment;
    this.tvThirdComment = tvThirdComment;
    this.tvWhoseBill = tvWhoseBill;
  }

  public abstract void setViewModel(@Nullable ServiceVelviViaViewModel viewModel);

  @Nullable
  public ServiceVelviViaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVelviViaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root or
    // whether root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVelviViaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVelviViaServiceBinding>inflateInternal(inflater, R.layout.fragment_beeline_pay_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVelviViaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVelviViaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVelviViaServiceBinding>inflateInternal(inflater, R.layout.fragment_beeline_pay_service, null, false, component);
  }

  public static FragmentVelviViaServiceBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_beeline_pay_service; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVelviViaServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding built for this layout id to be of this class.
    return (FragmentVelviViaServiceBinding)bind(component, view, R.layout.fragment_beeline_pay_service);
  }
}
