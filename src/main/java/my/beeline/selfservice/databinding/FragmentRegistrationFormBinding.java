/*
 * Binds the registration form screen, whose root is a NestedScrollView, to typed fields. These
 * cover its app bar, toolbar, buttons row, progress overlay, and the contact-data and
 * document-data sections with their icons and titles. Inflating fragment_registration_form feeds
 * bind, which finds nine children by id in a fixed order and throws naming the first missing one.
 * The root is exposed twice, as rootView and rootLayout; bind takes rootLayout from the root
 * itself instead of searching for it, so both fields hold the same object.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import my.beeline.selfservice.R;

public final class FragmentRegistrationFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView contactDataIcon;

  @NonNull
  public final LinearLayout contactDataLayout;

  @NonNull
  public final TextView contactDataTitle;

  @NonNull
  public final ImageView documentDataIcon;

  @NonNull
  public final LinearLayout documentDataLayout;

  @NonNull
  public final TextView documentDataTitle;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentRegistrationFormBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView contactDataIcon, @NonNull LinearLayout contactDataLayout,
      @NonNull TextView contactDataTitle, @NonNull ImageView documentDataIcon,
      @NonNull LinearLayout documentDataLayout, @NonNull TextView documentDataTitle,
      @NonNull FrameLayout progressBar, @NonNull NestedScrollView rootLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonsLayout = buttonsLayout;
    this.contactDataIcon = contactDataIcon;
    this.contactDataLayout = contactDataLayout;
    this.contactDataTitle = contactDataTitle;
    this.documentDataIcon = documentDataIcon;
    this.documentDataLayout = documentDataLayout;
    this.documentDataTitle = documentDataTitle;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToRoot is false; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFormBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order from app_bar_layout to toolbar, and id is set before each,
    // so on a break it names the first absent view. For example, a layout lacking
    // contact_data_title, with nothing earlier missing, reports contact_data_title even if later
    // views are also absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contact_data_icon;
      ImageView contactDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactDataIcon == null) {
        break missingId;
      }

      id = R.id.contact_data_layout;
      LinearLayout contactDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactDataLayout == null) {
        break missingId;
      }

      id = R.id.contact_data_title;
      TextView contactDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDataTitle == null) {
        break missingId;
      }

      id = R.id.document_data_icon;
      ImageView documentDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentDataIcon == null) {
        break missingId;
      }

      id = R.id.document_data_layout;
      LinearLayout documentDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentDataLayout == null) {
        break missingId;
      }

      id = R.id.document_data_title;
      TextView documentDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentDataTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken as rootLayout with no search and no null check, so it can never be the
      // reported missing id. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      // toolbar is the last required child; if only it is absent, all the earlier lookups are
      // discarded and the bind still fails.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout end up referring to the
      // same NestedScrollView.
      return new FragmentRegistrationFormBinding((NestedScrollView) rootView, appBarLayout,
          buttonsLayout, contactDataIcon, contactDataLayout, contactDataTitle, documentDataIcon,
          documentDataLayout, documentDataTitle, progressBar, rootLayout, toolbar);
    }
    // Only reached by a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
