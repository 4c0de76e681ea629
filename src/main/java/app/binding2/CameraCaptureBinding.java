/*
 * View binding for a layout whose root is a CameraCaptureComponent. inflate inflates the layout
 * against the given parent without attaching it. It then passes the same object to the constructor
 * as both rootView and cameraView, so getRoot returns the camera component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent;
import androidx.viewbinding.ViewBinding;
import my.beeline.hub.R;

public final class CameraCaptureBinding implements ViewBinding {

    public final CameraCaptureComponent cameraView;

    public final ViewGroup rootView;

    public static CameraCaptureBinding inflate(LayoutInflater inflater,
                                               FrameLayout viewGroup) {
        View root = inflater.inflate(R.layout.veridoc_layout, viewGroup, false);
        if (root == null) {
            // Rejects a null inflation result, so a binding built by inflate never holds null.
            throw new NullPointerException("rootView");
        }
        // The inflated root is the camera component itself
        CameraCaptureComponent component = (CameraCaptureComponent) root;
        // The cast above throws ClassCastException if the layout's root is any other view type.
        return new CameraCaptureBinding(component, component);
    }

    public CameraCaptureBinding(ViewGroup rootView, CameraCaptureComponent cameraView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
