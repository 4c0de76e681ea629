/*
 * Binds the set-autopayment layout: a ConstraintLayout root holding an amount input (a
 * TextInputLayout wrapping a TextInputEditText), a next button and a hint text. Callers go through
 * inflate, which hands the root to bind, or call bind on an already inflated view. bind finds all
 * four children by id and only then constructs the binding, so every field is non-null in an
 * instance it returns.
 */
package my.beeline.hub.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.payment.R;

public final class FragmentSetAutopaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvAutopaymentManageHint;

  /**
   * Assigns without checks; only bind guarantees that the four children were found.
   */
  public FragmentSetAutopaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etAmount,
      @NonNull TextInputLayout tilAmount, @NonNull TextView tvAutopaymentManageHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAmount = etAmount;
    this.tilAmount = tilAmount;
    this.tvAutopaymentManageHint = tvAutopaymentManageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAutopaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAutopaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and, when attachToParent is true, added to parent
    // afterwards, so bind always receives the layout root rather than the parent; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_set_autopayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAutopaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run btn_next, et_amount, til_amount, tv_autopayment_manage_hint; the first one
    // missing breaks out with id set to it, so if both et_amount and til_amount are absent the
    // error names et_amount.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tv_autopayment_manage_hint;
      TextView tvAutopaymentManageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAutopaymentManageHint == null) {
        break missingId;
      }

      return new FragmentSetAutopaymentBinding((ConstraintLayout) rootView, btnNext, etAmount,
          tilAmount, tvAutopaymentManageHint);
    }
    // Reached only through a break, so id always holds the lookup that returned null, and its full
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
