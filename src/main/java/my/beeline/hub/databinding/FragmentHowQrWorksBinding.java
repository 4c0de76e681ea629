/*
 * Binds the fragment_how_qr_works layout, whose root is a ConstraintLayout, to typed references
 * for its scroll view and one text view. inflate always inflates without attaching, optionally
 * adds the result to the parent, and then calls bind. bind looks up each required child by id and
 * fails with the resource name of the first one it cannot find.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentHowQrWorksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvContentThree;

  public FragmentHowQrWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView svMain,
      @NonNull TextView tvContentThree) {
    this.rootView = rootView;
    this.svMain = svMain;
    this.tvContentThree = tvContentThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowQrWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowQrWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view rather than the parent,
    // which is what bind needs. Attaching is done afterwards by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_how_qr_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowQrWorksBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the missing
    // view's id for the error message.
    missingId: {
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_content_three;
      TextView tvContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThree == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHowQrWorksBinding((ConstraintLayout) rootView, svMain, tvContentThree);
    }
    // Builds the message from the resource name, for example the package-qualified name of sv_main
    // when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
