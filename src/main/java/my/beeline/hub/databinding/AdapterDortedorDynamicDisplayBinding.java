/*
 * Gives typed access to the title and content text fields of one row. Callers get an instance from
 * inflate, which builds the views and delegates, or from bind on an existing view; bind fails fast
 * with the name of the first absent child.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for R.layout.adapter_dortedor_dynamic_display with two required TextViews under a
 * LinearLayout root.
 */
public final class AdapterDortedorDynamicDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  public AdapterDortedorDynamicDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorDynamicDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorDynamicDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dortedor_dynamic_display, parent, false);
    if (attachToParent) {
      // Attaching happens only here; a true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorDynamicDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_tv is checked before title_tv, so when both are absent the error names content_tv.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AdapterDortedorDynamicDisplayBinding((LinearLayout) rootView, contentTv, titleTv);
    }
    // Reached only via break; the exception carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
