/*
 * Wraps an inflated contact_item row. inflate builds the view tree from the layout, and the
 * private constructor looks up the picture, name and number views once, so callers read them as
 * fields instead of searching the tree again. getRoot returns the LinearLayout at the top of that
 * tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding of the contact_item layout: one contact row with its picture, name and number.
 */
public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ContactItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.image = rootView.findViewById(R.id.image);
    this.name = rootView.findViewById(R.id.name);
    this.phone = rootView.findViewById(R.id.phone);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added to parent afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast holds only while contact_item's top view is a LinearLayout.
    return new ContactItemBinding((LinearLayout) root);
  }
}
