/*
 * Lets callers set a history section heading through a typed field instead of a lookup. The
 * inflate overloads inflate the layout and pass the root to bind, which checks for the heading
 * view before building the holder.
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

/**
 * Binding for R.layout.adapter_dortedor_history_title; the root must be a FrameLayout holding a
 * TextView with id title.
 */
public final class AdapterDortedorHistoryTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Fields are set directly; nothing here confirms that title is a child of rootView.
   */
  public AdapterDortedorHistoryTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dortedor_history_title, parent, false);
    // attachToParent true adds the root to parent here; the inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorHistoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is the only required child; its absence sends control to the throw with this id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterDortedorHistoryTitleBinding((FrameLayout) rootView, title);
    }
    // getResourceName yields a name such as "my.beeline.hub:id/title" for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
