/*
 * Wraps the adapter_dialog_another_card layout, a FrameLayout root with one title text. inflate
 * builds the tree, attaches it on request, and calls bind. bind keeps the root twice, as rootView
 * and as frameLayout, and looks up only the title by id. The binding succeeds when that one child
 * is present; otherwise bind throws a NullPointerException that names it.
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
 * Связывание компонентов в макете {@link R.layout#adapter_dialog_another_card}.
 */
public final class AdapterDialogAnotherCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  public AdapterDialogAnotherCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogAnotherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogAnotherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dialog_another_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogAnotherCardBinding bind(@NonNull View rootView) {
    // id is set only just before the title lookup. The only path that reaches the throw therefore
    // reports tv_title.
    int id;
    missingId: {
      // The root itself becomes frameLayout with no lookup, so this step cannot trigger the
      // missing-view error. A root that is not a FrameLayout fails with ClassCastException
      // instead.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterDialogAnotherCardBinding((FrameLayout) rootView, frameLayout, tvTitle);
    }
    // The name of the failed id is resolved from resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
