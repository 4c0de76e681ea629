/*
 * Gives typed access to this layout's views: a number field inside a TextInputLayout, a continue
 * button, an error text, several title and subtitle texts, a contact-number group and an included
 * toolbar. bind walks eleven ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that carries its resource name. The toolbar is a nested layout, so its view
 * is found as a plain View and wrapped in its own LayoutToolbarBinding before the remaining
 * lookups run.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class FragmentDeviceNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contactNumberGroup;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText etDeviceNumber;

  @NonNull
  public final TextInputLayout inputNumber;

  /**
   * Holds the nested binding object rather than a View, so the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactNumberSubtitle;

  @NonNull
  public final TextView tvDeviceNumberSubtitle;

  @NonNull
  public final TextView tvDeviceNumberTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHowTo;

  public FragmentDeviceNumberBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contactNumberGroup, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText etDeviceNumber, @NonNull TextInputLayout inputNumber,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactNumberSubtitle, @NonNull TextView tvDeviceNumberSubtitle,
      @NonNull TextView tvDeviceNumberTitle, @NonNull TextView tvError,
      @NonNull TextView tvHowTo) {
    this.rootView = rootView;
    this.contactNumberGroup = contactNumberGroup;
    this.continueButton = continueButton;
    this.etDeviceNumber = etDeviceNumber;
    this.inputNumber = inputNumber;
    this.layoutToolbar = layoutToolbar;
    this.tvContactNumber = tvContactNumber;
    this.tvContactNumberSubtitle = tvContactNumberSubtitle;
    this.tvDeviceNumberSubtitle = tvDeviceNumberSubtitle;
    this.tvDeviceNumberTitle = tvDeviceNumberTitle;
    this.tvError = tvError;
    this.tvHowTo = tvHowTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // the view is still returned unattached; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_device_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNumberBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and identifies
    // the missing view after the block.
    int id;
    missingId: {
      id = R.id.contact_number_group;
      LinearLayoutCompat contactNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberGroup == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_device_number;
      TextInputEditText etDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNumber == null) {
        break missingId;
      }

      id = R.id.input_number;
      TextInputLayout inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Looked up as a plain View because the included layout has its own binding class; the
      // wrapping happens right after the null check, so a missing include is reported under
      // layout_toolbar.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_number_subtitle;
      TextView tvContactNumberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumberSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_device_number_subtitle;
      TextView tvDeviceNumberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumberSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_device_number_title;
      TextView tvDeviceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_how_to;
      TextView tvHowTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to FrameLayout, so a
      // different root type fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentDeviceNumberBinding((FrameLayout) rootView, contactNumberGroup,
          continueButton, etDeviceNumber, inputNumber, binding_layoutToolbar, tvContactNumber,
          tvContactNumberSubtitle, tvDeviceNumberSubtitle, tvDeviceNumberTitle, tvError, tvHowTo);
    }
    // With tv_error absent, for example, the break leaves id set to R.id.tv_error, and the message
    // ends with its resource name, such as <package>:id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
