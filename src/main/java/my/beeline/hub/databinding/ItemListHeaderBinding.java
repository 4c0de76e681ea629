/*
 * Binds the item_list_header layout, whose FrameLayout root holds a single required TextView
 * reached as headerTitle. The inflate overloads build the tree, optionally add it to a parent and
 * pass it to bind, which returns a new holder or throws if headerTitle is absent.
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

public final class ItemListHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final TextView headerTitle;

  public ItemListHeaderBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull TextView headerTitle) {
    this.rootFrameLayout = rootFrameLayout;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block has a single exit, and id always names headerTitle
    // when the error path runs.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout; any other root type fails the cast here.
      return new ItemListHeaderBinding((FrameLayout) rootView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
