/*
 * Holds typed references to the add-account layout's LinearLayout root and its MaterialButton. The
 * inflate overloads funnel into bind, which looks up the button once and returns a holder, or
 * throws when the button is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class AdapterAddAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddAccount;

  public AdapterAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddAccount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_account;
      MaterialButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a missing button is reported
      // before a root of the wrong type.
      return new AdapterAddAccountBinding((LinearLayout) rootView, btnAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
