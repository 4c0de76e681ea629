/*
 * Inflates the layout_request_phone_contact2 layout and holds its LinearLayout root, an
 * AppCompatButton and a TextView. The root is also exposed a second time as layoutPhoneContact.
 * bind resolves the button, takes the container from the root, then resolves the text view. It
 * builds the binding only when both lookups succeed.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class LayoutRequestPhoneContact2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final LinearLayout layoutPhoneContact;

  @NonNull
  public final TextView tvRequestContactAccess;

  public LayoutRequestPhoneContact2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull LinearLayout layoutPhoneContact,
      @NonNull TextView tvRequestContactAccess) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.layoutPhoneContact = layoutPhoneContact;
    this.tvRequestContactAccess = tvRequestContactAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestPhoneContact2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestPhoneContact2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in the next step so the
    // returned binding wraps the inflated root.
    View root = inflater.inflate(R.layout.layout_request_phone_contact2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestPhoneContact2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is found by R.id.btnRequest. If it is absent, the method throws naming
      // btnRequest before the root is ever cast.
      id = R.id.btnRequest;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      // layoutPhoneContact is the root itself, not a child, so it and rootView are the same
      // LinearLayout. Because this cast comes after the button lookup, a wrong root type is
      // reported as ClassCastException only when the button was found.
      LinearLayout layoutPhoneContact = (LinearLayout) rootView;

      // If this lookup fails, id holds R.id.tv_request_contact_access, which the exception message
      // then reports.
      id = R.id.tv_request_contact_access;
      TextView tvRequestContactAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestContactAccess == null) {
        break missingId;
      }

      return new LayoutRequestPhoneContact2Binding((LinearLayout) rootView, btnRequest,
          layoutPhoneContact, tvRequestContactAccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
