/*
 * Wraps an inflated item_chat_date view for a list row. inflate creates the view from the layout
 * and hands it to bind, which does no lookup by id and only casts the root.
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

/**
 * View binding of item_chat_date: the layout is a single TextView (tvDate), so the root and
 * tvDate are the same view.
 */
public final class ItemChatDateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvDate;

  public ItemChatDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the parent supply layout params from the
    // XML; the view is added only by the addView below, and only when the caller asks.
    View root = inflater.inflate(R.layout.item_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Because the root itself is the date text, a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView tvDate = (TextView) rootView;
    return new ItemChatDateBinding(tvDate, tvDate);
  }
}
