/*
 * Extends DialogListener with callbacks for a cancelled dialog and a string result.
 */
package synomex;

public interface DialogCallback extends my.beeline.hub.ui.dialog.DialogListener {
    void onCancel();

    void onResult(String str);
}
