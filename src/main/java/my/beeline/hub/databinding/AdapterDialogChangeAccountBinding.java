/*
 * Wraps the adapter_dialog_change_account layout, a FrameLayout root with a single text. inflate
 * builds the tree, attaches it to the parent only on request, and calls bind. bind stores the root
 * as both rootView and frameLayout and looks up just the text by id. If that text is absent, bind
 * throws a NullPointerException that names it.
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
 * Связывание компонентов в макете {@link R.layout#adapter_dialog_change_account}.
 */
public final class AdapterDialogChangeAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvText;

  public AdapterDialogChangeAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dialog_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogChangeAccountBinding bind(@NonNull View rootView) {
    // Only the tv_text lookup sets id. That makes tv_text the only name the error can report.
    int id;
    missingId: {
      // The root is taken as frameLayout directly. No lookup is involved, so this step cannot
      // reach the missing-view path, but a root of another type throws ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterDialogChangeAccountBinding((FrameLayout) rootView, frameLayout, tvText);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
