/*
 * Gives typed access to a layout whose root is a SwipeRefreshLayout holding a RecyclerView of
 * accounts. Inflate produces the root view and passes it to bind. bind requires the list to be
 * found under the root; otherwise it throws with the list's resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentChangeAccountBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView accountsRv;

  /**
   * Holds the same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentChangeAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView accountsRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.accountsRv = accountsRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout parameters here; attachment happens in the next step
    // and needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accounts_rv;
      RecyclerView accountsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountsRv == null) {
        break missingId;
      }

      // The refresh layout is not looked up because it is the root view itself, so a root of any
      // other type fails this cast with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentChangeAccountBinding((SwipeRefreshLayout) rootView, accountsRv,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
