/*
 * Connects a Compose view to the platform AutofillManager for autofill of its virtual children.
 * The constructor resolves the manager and the view's own AutofillId, and throws if either is
 * missing. requestAutofill and viewExited then report a child's focus changes, identified by its
 * id, against the host view. A child must have a bounding box before requestAutofill is called.
 */
package app.platform2;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.platform.AndroidComposeView;

import app.camera5.CameraCaptureHelper;
import app.lambda.ChannelReceiverViewHelper;
import app.tasks.Helpers;
import compat.ViewAutofillIds;
import geometry.Rect2;

public final class ComposeAutofillHandler implements AutofillEventHandler {
    public final AndroidComposeView composeView;
    public final AutofillTree autofillTree;
    public final AutofillManager autofillManager;
    public final AutofillId autofillId;

    public ComposeAutofillHandler(AndroidComposeView androidComposeView, AutofillTree autofillTree) {
        this.composeView = androidComposeView;
        this.autofillTree = autofillTree;
        // getSystemService returns null when the service is unavailable, hence the explicit check
        // below.
        AutofillManager autofillManager = androidComposeView.getContext().getSystemService(AutofillManager.class);
        if (autofillManager == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = autofillManager;
        ChannelReceiverViewHelper.enableAutofillImportant(androidComposeView);
        CameraCaptureHelper captureHelper = ViewAutofillIds.getAutofillId(androidComposeView);
        // The id is carried in the target field of the returned helper and cast to AutofillId; a
        // null helper or a null target both end in the exception below.
        AutofillId autofillId = captureHelper != null ? (AutofillId) captureHelper.target : null;
        if (autofillId == null) {
            throw Helpers.createException("Required value was null.");
        }
        this.autofillId = autofillId;
    }

    @Override // app.platform2.AutofillEventHandler
    public void requestAutofill(DeliveryViewModel deliveryViewModel) {
        Rect2 rect2 = deliveryViewModel.boundingBox;
        if (rect2 == null) {
            throw new IllegalStateException("requestAutofill called before onChildPositioned()");
        }
        // Each float edge is rounded on its own: left 10.4 and right 100.5 become 10 and 101.
        this.autofillManager.notifyViewEntered(this.composeView, deliveryViewModel.id, new Rect(Math.round(rect2.left), Math.round(rect2.top), Math.round(rect2.right), Math.round(rect2.bottom)));
    }

    @Override // app.platform2.AutofillEventHandler
    public void viewExited(DeliveryViewModel deliveryViewModel) {
        this.autofillManager.notifyViewExited(this.composeView, deliveryViewModel.id);
    }
}
