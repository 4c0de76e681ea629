/*
 * Binds the add-account-to-group layout, exposing its LinearLayout root and a TextView used as the
 * button, so callers skip repeated findViewById calls. Each inflate path ends in bind, which is
 * also the entry point for a view inflated elsewhere.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterAddAccountToGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAccountToGroup;

  /**
   * Stores the given views unchecked; only bind verifies that the TextView exists.
   */
  public AdapterAddAccountToGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAccountToGroup) {
    this.rootView = rootView;
    this.btnAddAccountToGroup = btnAddAccountToGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddAccountToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddAccountToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_account_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddAccountToGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.btn_add_account_to_group;
      TextView btnAddAccountToGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccountToGroup == null) {
        break missingId;
      }

      return new AdapterAddAccountToGroupBinding((LinearLayout) rootView, btnAddAccountToGroup);
    }
    // getResourceName gives the full name, e.g. "my.beeline.hub:id/btn_add_account_to_group",
    // which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
