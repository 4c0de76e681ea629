/*
 * Binds the veridoc_layout layout, whose root is a CameraCaptureComponent. Like the other
 * root-only bindings it looks up no children: bind rejects null, casts the root and stores the
 * same object in both rootView and cameraCaptureComponent.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent;

import my.beeline.selfservice.R;

public final class VeridocLayoutBinding implements ViewBinding {
  @NonNull
  public final CameraCaptureComponent rootView;

  /**
   * Same object as rootView; both names point at the root view.
   */
  @NonNull
  public final CameraCaptureComponent cameraCaptureComponent;

  public VeridocLayoutBinding(@NonNull CameraCaptureComponent rootView,
      @NonNull CameraCaptureComponent cameraCaptureComponent) {
    this.rootView = rootView;
    this.cameraCaptureComponent = cameraCaptureComponent;
  }

  @Override
  @NonNull
  public CameraCaptureComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static VeridocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VeridocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.veridoc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VeridocLayoutBinding bind(@NonNull View rootView) {
    // Explicit because the @NonNull annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before the binding is built.
    CameraCaptureComponent cameraCaptureComponent = (CameraCaptureComponent) rootView;

    return new VeridocLayoutBinding((CameraCaptureComponent) rootView, cameraCaptureComponent);
  }
}
