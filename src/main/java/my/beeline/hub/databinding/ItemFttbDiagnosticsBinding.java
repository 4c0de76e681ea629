/*
 * Binds the item_fttb_diagnostics layout: a ConstraintLayout root with three TextViews used as a
 * button, a subtitle and a title. inflate creates the view tree and delegates to bind, and bind
 * also accepts a view inflated elsewhere. bind resolves the three children in a fixed order
 * through a labeled block, and any missing child sends control to a single shared error path.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemFttbDiagnosticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startDiagnosticButton;

  @NonNull
  public final TextView startDiagnosticSubtitle;

  @NonNull
  public final TextView startDiagnosticTitle;

  public ItemFttbDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView startDiagnosticButton, @NonNull TextView startDiagnosticSubtitle,
      @NonNull TextView startDiagnosticTitle) {
    this.rootView = rootView;
    this.startDiagnosticButton = startDiagnosticButton;
    this.startDiagnosticSubtitle = startDiagnosticSubtitle;
    this.startDiagnosticTitle = startDiagnosticTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFttbDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFttbDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fttb_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFttbDiagnosticsBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being searched for, so after a labeled break the
    // error path can name exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.startDiagnosticButton;
      TextView startDiagnosticButton = ViewBindings.findChildViewById(rootView, id);
      if (startDiagnosticButton == null) {
        break missingId;
      }

      id = R.id.startDiagnosticSubtitle;
      TextView startDiagnosticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (startDiagnosticSubtitle == null) {
        break missingId;
      }

      // If the button and the subtitle are found but the title is not, id still holds
      // R.id.startDiagnosticTitle when control leaves the block. getResourceName then returns that
      // id's full resource name, and the exception message ends with it.
      id = R.id.startDiagnosticTitle;
      TextView startDiagnosticTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDiagnosticTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type raises ClassCastException here
      // instead of the missing-view exception.
      return new ItemFttbDiagnosticsBinding((ConstraintLayout) rootView, startDiagnosticButton,
          startDiagnosticSubtitle, startDiagnosticTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
