/*
 * Binds fragment_how_transfer_sim2atm, a FrameLayout root holding a NestedScrollView, to typed
 * fields. inflate creates the view tree unattached, adds it to the parent on request and passes it
 * to bind. bind requires the sv_main child and throws a NullPointerException naming it if it is
 * absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentHowTransferSim2atmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView svMain;

  public FragmentHowTransferSim2atmBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView svMain) {
    this.rootView = rootView;
    this.svMain = svMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowTransferSim2atmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowTransferSim2atmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the inflated layout.
    // With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_how_transfer_sim2atm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowTransferSim2atmBinding bind(@NonNull View rootView) {
    int id;
    // sv_main is the only required view, so it is the only id that can reach the error path.
    missingId: {
      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // Root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentHowTransferSim2atmBinding((FrameLayout) rootView, svMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
