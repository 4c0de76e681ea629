/*
 * Binds a layout whose only view is a TextView, so the root and predictWordTextView are the same
 * object. No child lookup happens here: bind only checks for null and casts.
 */
package my.beeline.hub.menu.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.menu.chat.R;

public final class ItemPredictWordBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView predictWordTextView;

  public ItemPredictWordBinding(@NonNull TextView rootView,
      @NonNull TextView predictWordTextView) {
    this.rootView = rootView;
    this.predictWordTextView = predictWordTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredictWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_predict_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredictWordBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming the argument before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the word view. A root that is not a TextView throws a
    // ClassCastException here.
    TextView predictWordTextView = (TextView) rootView;

    return new ItemPredictWordBinding((TextView) rootView, predictWordTextView);
  }
}
