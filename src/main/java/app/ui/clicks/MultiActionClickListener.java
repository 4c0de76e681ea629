/*
 * A click listener whose integer kind selects one of three actions on an untyped target. The
 * actions are running an optional dialog callback and then dismissing, posting a primary-action
 * event to a fragment's view model, or toggling password masking on a text field.
 */
package app.ui.clicks;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import my.beeline.hub.utils.Event;

import com.google.android.material.textfield.w_2;

import kotlin.Unit;

import servicestatus.ServiceStatusFragment;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // RoamingCountriesDialog
                RoamingCountriesDialog dialog = (RoamingCountriesDialog) this.target;
                // The optional callback runs before dismiss, so it still sees the dialog open;
                // when it is null, the dialog is only dismissed.
                Function0<Unit> dialogHolder = dialog.getDialogHolder();
                if (dialogHolder != null) {
                    dialogHolder.invoke();
                }
                dialog.dismiss();
                break;
            case 1:
                // ServiceStatusFragment
                KProperty<Object>[] delegatedProperties = ServiceStatusFragment.$$delegatedProperties;
                ((ServiceStatusFragment) this.target).getViewModel().primaryActionEvent.postValue(new Event<>(Unit.INSTANCE));
                break;
            default:
                // Any kind other than 0 or 1 treats target as a w_2 and toggles password masking
                // on its text view f.
                final w_2 inputLayout = (w_2) this.target;

                final TextView editText = inputLayout.f;
                // With no text view, nothing is toggled and q is not called.
                if (editText == null) {
                    return;
                }

                // getSelectionEnd returns -1 when the field has no cursor; that case is filtered
                // out below before restoring.
                int selection = editText.getSelectionEnd();

                // Masked now means show plain text, otherwise apply masking. For example, a field
                // showing dots becomes readable after one click.
                if (inputLayout.f != null && (inputLayout.f.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    inputLayout.f.setTransformationMethod(null);
                } else {
                    inputLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Puts the cursor back at the position saved before the swap.
                if (selection >= 0) {
                    inputLayout.f.setSelection(selection);
                }

                inputLayout.q();

                break;
        }
    }
}
