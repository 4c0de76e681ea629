/*
 * Gives typed access to the fragment_profile layout, whose LinearLayout root holds address and
 * email rows, an awards RecyclerView, a ComposeView and several text views. inflate creates the
 * hierarchy and passes the root to bind. bind checks each of twelve child IDs in turn and builds
 * the binding only when all are present. The root is exposed twice, as rootView and as root, and
 * both refer to the same object.
 */
package my.beeline.hub.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.settings.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLinearLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final RecyclerView awardsRecyclerView;

  @NonNull
  public final TextView changeSim;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailAccessTv;

  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView manageAutopay;

  @NonNull
  public final TextView managingCards;

  /**
   * Holds the same LinearLayout as rootView, since bind fills it from a cast of the root instead
   * of a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvExit;

  /**
   * Stores references without checks; bind passes the same root view as both rootView and root.
   */
  public FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLinearLayout, @NonNull TextView addressTextView,
      @NonNull RecyclerView awardsRecyclerView, @NonNull TextView changeSim,
      @NonNull ComposeView compose, @NonNull TextView email, @NonNull TextView emailAccessTv,
      @NonNull LinearLayout emailLinearLayout, @NonNull TextView emailTextView,
      @NonNull TextView manageAutopay, @NonNull TextView managingCards, @NonNull LinearLayout root,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.addressLinearLayout = addressLinearLayout;
    this.addressTextView = addressTextView;
    this.awardsRecyclerView = awardsRecyclerView;
    this.changeSim = changeSim;
    this.compose = compose;
    this.email = email;
    this.emailAccessTv = emailAccessTv;
    this.emailLinearLayout = emailLinearLayout;
    this.emailTextView = emailTextView;
    this.manageAutopay = manageAutopay;
    this.managingCards = managingCards;
    this.root = root;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that takes no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is the LinearLayout
    // root; attachToParent true then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in this order;
    // if both compose and tv_exit are absent, only compose appears in the message.
    missingId: {
      id = R.id.address_linear_layout;
      // findChildViewById searches the descendants of rootView, so each of these IDs must sit on a
      // child view, not on the root itself.
      LinearLayout addressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLinearLayout == null) {
        break missingId;
      }

      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.awards_recycler_view;
      RecyclerView awardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.change_sim;
      TextView changeSim = ViewBindings.findChildViewById(rootView, id);
      if (changeSim == null) {
        break missingId;
      }

      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_access_tv;
      TextView emailAccessTv = ViewBindings.findChildViewById(rootView, id);
      if (emailAccessTv == null) {
        break missingId;
      }

      id = R.id.email_linear_layout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.manage_autopay;
      TextView manageAutopay = ViewBindings.findChildViewById(rootView, id);
      if (manageAutopay == null) {
        break missingId;
      }

      id = R.id.managing_cards;
      TextView managingCards = ViewBindings.findChildViewById(rootView, id);
      if (managingCards == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is not updated here; the cast
      // assumes bind received a LinearLayout and otherwise throws ClassCastException before
      // tv_exit is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, addressLinearLayout,
          addressTextView, awardsRecyclerView, changeSim, compose, email, emailAccessTv,
          emailLinearLayout, emailTextView, manageAutopay, managingCards, root, tvExit);
    }
    // Reached only by a break; the resource name of the missing ID, in package:type/entry form, is
    // appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
