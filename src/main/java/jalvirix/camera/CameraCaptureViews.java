/*
 * An immutable holder implementing a5.a_2. It keeps a camera capture component together with a
 * ComposeView and a FrameLayout container, storing the three references passed to its constructor
 * and adding no behavior.
 */
package jalvirix.camera;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import kz.galritro.jalvirix.sdk.ui.CameraCaptureComponent;

public final class CameraCaptureViews implements a5.a_2 {

    public final CameraCaptureComponent cameraCapture;

    public final ComposeView composeView;

    public final FrameLayout container;

    public CameraCaptureViews(
        CameraCaptureComponent cameraCapture,
        ComposeView composeView,
        FrameLayout container) {
      this.cameraCapture = cameraCapture;
      this.composeView = composeView;
      this.container = container;
    }
}
