/*
 * Holds typed references to the views of the fragment_seb_users layout: a RelativeLayout root with
 * an invite button, a header, a RecyclerView of accounts and two count TextViews. Callers get an
 * instance from inflate, which creates the view tree and hands it to bind, or they call bind on a
 * view tree they already have. bind resolves every child by id once and throws if any is absent,
 * so the public fields are never null afterwards.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentSebUsersBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final MaterialButton btnInvite;

  @NonNull public final RelativeLayout rlHeader;

  @NonNull public final RecyclerView rvAccounts;

  @NonNull public final TextView tvUserCountLabel;

  @NonNull public final TextView userCount;

  public FragmentSebUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnInvite, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvAccounts, @NonNull TextView tvUserCountLabel,
      @NonNull TextView userCount) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.rlHeader = rlHeader;
    this.rvAccounts = rvAccounts;
    this.tvUserCountLabel = tvUserCountLabel;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSebUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSebUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seb_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSebUsersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still names the view that was
      // not found. For example, if btnInvite is present but rlHeader is absent, id is left at
      // R.id.rlHeader and the exception message ends with that resource's name.
      id = R.id.btnInvite;
      MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tvUserCountLabel;
      TextView tvUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountLabel == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSebUsersBinding((RelativeLayout) rootView, btnInvite, rlHeader, rvAccounts,
          tvUserCountLabel, userCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
