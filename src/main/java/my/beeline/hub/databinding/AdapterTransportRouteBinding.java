/*
 * Gives typed access to the adapter_transport_route layout, whose FrameLayout root is also exposed
 * as routeBlock next to one title text view. inflate inflates the layout, attaches it to the
 * parent when asked, and passes the root to bind. bind finds title by id and throws
 * NullPointerException with the resource name of the id when title is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterTransportRouteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout routeBlock;

  @NonNull
  public final TextView title;

  public AdapterTransportRouteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout routeBlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.routeBlock = routeBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransportRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransportRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_transport_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransportRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // routeBlock is the root view itself and not a child, so it needs no lookup and cannot be
      // missing. rootView and routeBlock therefore always refer to the same object.
      FrameLayout routeBlock = (FrameLayout) rootView;

      // id is set before the lookup so that, after a break, the message names the id that was not
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both FrameLayout casts apply to the same view, so a root of another type throws
      // ClassCastException before any binding is created.
      return new AdapterTransportRouteBinding((FrameLayout) rootView, routeBlock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
