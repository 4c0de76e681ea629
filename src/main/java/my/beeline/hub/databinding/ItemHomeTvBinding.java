/*
 * Turns the item_home_tv layout into typed references to its views, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * nine required child views by ID and throws an exception naming the first one that is absent;
 * otherwise it builds one immutable holder whose getRoot returns the outer LinearLayout. The
 * holder keeps no other state, and each bind call searches the tree again and returns a new
 * instance.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemHomeTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView channelsCountTextView;

  @NonNull
  public final LinearLayout channelsLinearLayout;

  @NonNull
  public final TextView channelsTitleTextView;

  @NonNull
  public final TextView descChannelTextView;

  @NonNull
  public final CardView discountCardView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView subscriptionsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view3;

  public ItemHomeTvBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull TextView channelsCountTextView, @NonNull LinearLayout channelsLinearLayout,
      @NonNull TextView channelsTitleTextView, @NonNull TextView descChannelTextView,
      @NonNull CardView discountCardView, @NonNull TextView discountTextView,
      @NonNull TextView subscriptionsTextView, @NonNull TextView titleTextView,
      @NonNull View view3) {
    this.rootLinearLayout = rootLinearLayout;
    this.channelsCountTextView = channelsCountTextView;
    this.channelsLinearLayout = channelsLinearLayout;
    this.channelsTitleTextView = channelsTitleTextView;
    this.descChannelTextView = descChannelTextView;
    this.discountCardView = discountCardView;
    this.discountTextView = discountTextView;
    this.subscriptionsTextView = subscriptionsTextView;
    this.titleTextView = titleTextView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static ItemHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is fixed to false here and done by hand below, so the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_tv, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the tree was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeTvBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is set
    // before each lookup, after a break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.channels_count_text_view;
      TextView channelsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelsCountTextView == null) {
        break missingId;
      }

      id = R.id.channels_linear_layout;
      LinearLayout channelsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelsLinearLayout == null) {
        break missingId;
      }

      id = R.id.channels_title_text_view;
      TextView channelsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelsTitleTextView == null) {
        break missingId;
      }

      id = R.id.desc_channel_text_view;
      TextView descChannelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descChannelTextView == null) {
        break missingId;
      }

      id = R.id.discount_card_view;
      CardView discountCardView = ViewBindings.findChildViewById(rootView, id);
      if (discountCardView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.subscriptions_text_view;
      TextView subscriptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The unchecked cast requires the layout's outer
      // view to be a LinearLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ItemHomeTvBinding((LinearLayout) rootView, channelsCountTextView,
          channelsLinearLayout, channelsTitleTextView, descChannelTextView, discountCardView,
          discountTextView, subscriptionsTextView, titleTextView, view3);
    }
    // Example: if the first three lookups succeed and desc_channel_text_view is absent, id is
    // R.id.desc_channel_text_view, and the message ends with its resource name in the form
    // package:id/desc_channel_text_view. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
