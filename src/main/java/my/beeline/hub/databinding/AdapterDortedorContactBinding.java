/*
 * Binds the contact row layout: an image and two text views under a RelativeLayout root. bind
 * checks the three children in a fixed order, stops at the first one missing and throws naming it;
 * otherwise it returns a holder. The inflate overloads create the views and pass the root to bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for R.layout.adapter_dortedor_contact; relativeLayout and rootView are the same object,
 * both taken from the root.
 */
public final class AdapterDortedorContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  public AdapterDortedorContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContact, @NonNull TextView nameTv, @NonNull TextView phoneNumberTv,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.nameTv = nameTv;
    this.phoneNumberTv = phoneNumberTv;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.adapter_dortedor_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the id that failed; with both name_tv and phone_number_tv missing, only name_tv is
    // reported.
    missingId: {
      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new AdapterDortedorContactBinding((RelativeLayout) rootView, ivContact, nameTv,
          phoneNumberTv, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
