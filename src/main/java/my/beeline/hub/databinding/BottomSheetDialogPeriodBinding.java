/*
 * Binds the bottom_sheet_dialog_period layout: inflate builds the view tree and passes its root to
 * bind, which finds the line image and the rvPeriods list by id under that root. Both views are
 * required; if either is absent, bind throws a NullPointerException naming the missing resource.
 * The root must be a ConstraintLayout for the final cast.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class BottomSheetDialogPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RecyclerView rvPeriods;

  public BottomSheetDialogPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView line, @NonNull RecyclerView rvPeriods) {
    this.rootView = rootView;
    this.line = line;
    this.rvPeriods = rvPeriods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView, so a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPeriodBinding bind(@NonNull View rootView) {
    int id;
    // line is searched before rvPeriods, so when both are missing the error names line, the first
    // id recorded.
    missingId: {
      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvPeriods;
      RecyclerView rvPeriods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPeriods == null) {
        break missingId;
      }

      return new BottomSheetDialogPeriodBinding((ConstraintLayout) rootView, line, rvPeriods);
    }
    // getResourceName turns the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
