/*
 * Inflates or wraps the uifields row layout and exposes its TextInputLayout, its TextInputEditText
 * and the root LinearLayout under a second name. bind looks up et_content, casts the root, then
 * looks up til_content, throwing with the id of the first view not found.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

/**
 * Binding for adapter_dortedor_uifields. It holds a text input layout and its edit text.
 * linearLayout is the root itself.
 */
public final class AdapterDortedorUifieldsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayout tilContent;

  /**
   * Argument order is root, edit text, root again, input layout; bind passes the same LinearLayout
   * for the first and third.
   */
  public AdapterDortedorUifieldsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etContent, @NonNull LinearLayout linearLayout,
      @NonNull TextInputLayout tilContent) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.linearLayout = linearLayout;
    this.tilContent = tilContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorUifieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorUifieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView call below, never by the inflater, so true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_uifields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorUifieldsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // This cast sits between the lookups: with et_content present and a root of another type,
      // ClassCastException is thrown before til_content is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.til_content;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      // If et_content is found but til_content is not, id was reassigned just above, so the
      // message names til_content.
      if (tilContent == null) {
        break missingId;
      }

      return new AdapterDortedorUifieldsBinding((LinearLayout) rootView, etContent, linearLayout,
          tilContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
