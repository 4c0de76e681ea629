/*
 * Gives typed access to the views of the adapter_text_value layout: a LinearLayout root holding a
 * subtitle container and title, subtitle and value text views. inflate builds the layout and hands
 * its root to bind. bind looks up each child by id and either returns a new binding or throws
 * NullPointerException naming the first id it could not find. Callers get the inflated view
 * through getRoot.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterTextValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubtitleContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  public AdapterTextValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubtitleContainer, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llSubtitleContainer = llSubtitleContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain layout params, leaving attach false, and then adds the
    // view itself when asked. This way the returned root is always the layout's own view and never
    // parent, so bind receives the correct view.
    View root = inflater.inflate(R.layout.adapter_text_value, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextValueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the id that failed, so the code
    // after the block can report it. Only the success path returns from inside. For example, if
    // tvTitle is absent, the break happens with id set to R.id.tvTitle.
    missingId: {
      id = R.id.llSubtitleContainer;
      LinearLayout llSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterTextValueBinding((LinearLayout) rootView, llSubtitleContainer, tvSubtitle,
          tvTitle, tvValue);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
