/*
 * Holds direct references to the views of the fragment_mnp_start2 layout: a FrameLayout root with
 * a loader, an instructions layout, a title, an icon, a start button and an included toolbar.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id and
 * either returns a filled binding or throws, naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.R;

public final class FragmentMnpStart2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final LinearLayout mnpInstructionsLayout;

  @NonNull
  public final TextView mnpTitle;

  @NonNull
  public final ImageView portationIcon;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final ToolbarSimpleBinding toolbarLayout;

  public FragmentMnpStart2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull LinearLayout mnpInstructionsLayout, @NonNull TextView mnpTitle,
      @NonNull ImageView portationIcon, @NonNull MaterialButton startButton,
      @NonNull ToolbarSimpleBinding toolbarLayout) {
    this.rootView = rootView;
    this.loader = loader;
    this.mnpInstructionsLayout = mnpInstructionsLayout;
    this.mnpTitle = mnpTitle;
    this.portationIcon = portationIcon;
    this.startButton = startButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMnpStart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpStart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root;
    // the root is added by hand afterwards, so when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_mnp_start2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMnpStart2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so when several views are absent
    // only the earliest, from loader through toolbar_layout, is named.
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mnp_instructions_layout;
      LinearLayout mnpInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnpInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.mnp_title;
      TextView mnpTitle = ViewBindings.findChildViewById(rootView, id);
      if (mnpTitle == null) {
        break missingId;
      }

      id = R.id.portationIcon;
      ImageView portationIcon = ViewBindings.findChildViewById(rootView, id);
      if (portationIcon == null) {
        break missingId;
      }

      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is an included layout: its root is found by id and wrapped in its own
      // ToolbarSimpleBinding, so its inner views are reached through toolbarLayout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_toolbarLayout = ToolbarSimpleBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a FrameLayout; any other root type fails here
      // after every lookup has succeeded.
      return new FragmentMnpStart2Binding((FrameLayout) rootView, loader, mnpInstructionsLayout,
          mnpTitle, portationIcon, startButton, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
