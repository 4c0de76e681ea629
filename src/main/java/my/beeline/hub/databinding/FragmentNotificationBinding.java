/*
 * Wraps the notification layout in a binding whose public final fields hold its views: a
 * LinearLayout root with two title/content text pairs, a divider and two RecyclerViews. inflate
 * creates the view tree and passes its root to bind. bind looks up the seven children in a fixed
 * order and either constructs the binding or throws, naming the first id it could not find.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentSecondTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as plain View, so a widget of any class under this id is accepted by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final TextView titleSecondTv;

  @NonNull
  public final TextView titleTv;

  public FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentSecondTv, @NonNull TextView contentTv, @NonNull View divider,
      @NonNull RecyclerView rvBill, @NonNull RecyclerView rvButtons,
      @NonNull TextView titleSecondTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentSecondTv = contentSecondTv;
    this.contentTv = contentTv;
    this.divider = divider;
    this.rvBill = rvBill;
    this.rvButtons = rvButtons;
    this.titleSecondTv = titleSecondTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied against any
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read the id of the
    // failing lookup. For example, when contentTv is absent, the second lookup breaks out and the
    // message ends with id/contentTv, even though the five later views were never checked.
    int id;
    missingId: {
      id = R.id.contentSecondTv;
      TextView contentSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvBill;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.titleSecondTv;
      TextView titleSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((LinearLayout) rootView, contentSecondTv, contentTv,
          divider, rvBill, rvButtons, titleSecondTv, titleTv);
    }
    // getResourceName turns the int id back into its package:type/entry name. The message
    // therefore reads "Missing required view with ID: " followed by a name ending in id/ and the
    // view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
