/*
 * Binds the router configuration layout: a ConstraintLayout root with an action button, an image
 * and two text views. The inflate overloads inflate the layout and delegate to bind. bind finds
 * the four children by ID and constructs the binding only when all are present. Otherwise it
 * throws an exception naming the first absent ID.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentRouterConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public FragmentRouterConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageView image, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.image = image;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately not done by the inflater. The parent, when present, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_router_configuration, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_action, image, tv_subtitle, tv_title, and id always holds the ID being
    // tried. With btn_action missing, the method throws naming btn_action and checks nothing else.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentRouterConfigurationBinding((ConstraintLayout) rootView, btnAction, image,
          tvSubtitle, tvTitle);
    }
    // The failing ID is translated to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
