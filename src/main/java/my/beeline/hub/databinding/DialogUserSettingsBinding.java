/*
 * Gives typed access to the views of the dialog_user_settings layout, either by inflating that
 * layout or by wrapping a view tree that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by ID and then builds the binding, or throws naming the first
 * ID it could not find. Callers read the views through the final fields and use getRoot as the
 * view to display.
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

public final class DialogUserSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, not looked up by ID; bind casts it to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView buttonsRv;

  @NonNull
  public final LinearLayout userInfoItems;

  @NonNull
  public final TextView userNameFull;

  @NonNull
  public final TextView userPhoneNumber;

  @NonNull
  public final TextView userVerificationStatus;

  public DialogUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView buttonsRv,
      @NonNull LinearLayout userInfoItems, @NonNull TextView userNameFull,
      @NonNull TextView userPhoneNumber, @NonNull TextView userVerificationStatus) {
    this.rootView = rootView;
    this.buttonsRv = buttonsRv;
    this.userInfoItems = userInfoItems;
    this.userNameFull = userNameFull;
    this.userPhoneNumber = userPhoneNumber;
    this.userVerificationStatus = userVerificationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned view is the layout root; the addView below attaches it. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break leaves it at the first view not found. For
    // example, if buttons_rv is found but user_info_items is not, id stays R.id.user_info_items.
    missingId: {
      id = R.id.buttons_rv;
      RecyclerView buttonsRv = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRv == null) {
        break missingId;
      }

      id = R.id.user_info_items;
      LinearLayout userInfoItems = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItems == null) {
        break missingId;
      }

      id = R.id.user_name_full;
      TextView userNameFull = ViewBindings.findChildViewById(rootView, id);
      if (userNameFull == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_verification_status;
      TextView userVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationStatus == null) {
        break missingId;
      }

      return new DialogUserSettingsBinding((LinearLayout) rootView, buttonsRv, userInfoItems,
          userNameFull, userPhoneNumber, userVerificationStatus);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
