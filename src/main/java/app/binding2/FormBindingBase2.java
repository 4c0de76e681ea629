package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.beeline.bridge.ServicePaymentViewModel;

/**
 * The binding of the layout fragment_service_payment that PaymentFragment inflates: the views it
 * holds and the bound ServicePaymentViewModel. The concrete binding (PaymentFormBinding2) passes
 * the views in its slot order and applies the view model's observables to them.
 */
public abstract class FormBindingBase2 extends ViewDataBinding {
  public final RelativeLayout balanceBlock;
  public final RelativeLayout balanceErrorBlock;
  public final MaterialButton tvPaymentLabel;
  public final TextInputEditText etAmount;
  public final EditText etComment;
  public final LinearLayout fieldsContainer;
  public final ScrollView scrollView;
  public final TextInputLayout tilAmount;
  public final TextView tvAmountLabel;
  public final TextView tvBalance;
  public final TextView monthOnly;
  public final TextView sublimeOnly;
  public final TextView totalOnly;

  @Bindable
  protected ServicePaymentViewModel mViewModel;

  /** The concrete binding tracks nine observables of the view model (its slots 0-8). */
  protected FormBindingBase2(Object bindingComponent, View root, RelativeLayout balanceBlock,
      RelativeLayout balanceErrorBlock, MaterialButton tvPaymentLabel, TextInputEditText etAmount,
      EditText etComment, LinearLayout fieldsContainer, ScrollView scrollView,
      TextInputLayout tilAmount, TextView tvAmountLabel, TextView tvBalance, TextView monthOnly,
      TextView sublimeOnly, TextView totalOnly) {
    super(bindingComponent, root, 9);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.tvPaymentLabel = tvPaymentLabel;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.fieldsContainer = fieldsContainer;
    this.scrollView = scrollView;
    this.tilAmount = tilAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBalance = tvBalance;
    this.monthOnly = monthOnly;
    this.sublimeOnly = sublimeOnly;
    this.totalOnly = totalOnly;
  }

  public abstract void setViewModel(@Nullable ServicePaymentViewModel viewModel);

  @Nullable
  public ServicePaymentViewModel getViewModel() {
    return mViewModel;
  }
}
