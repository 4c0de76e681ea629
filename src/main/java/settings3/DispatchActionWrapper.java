/*
 * One Function0 type that dispatches by kind to four unrelated actions. Kind 0 toggles fingerprint
 * on a settings component, kind 1 dismisses an exit dialog, and kind 2 navigates an MNP component.
 * Any other kind returns the result of initViewModelOperation on a document scanner fragment. The
 * component is cast in each branch, so it must match the kind.
 */
package settings3;

import feature.components.SettingsComponent2;
import my.beeline.hub.core.biometry.ui.ConfirmExitDialog;
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent;
import my.beeline.hub.feature.mnp.root.MnpChildType;
import my.beeline.selfservice.ui.document.DocumentScannerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DispatchActionWrapper implements Function0 {
    public final int kind;
    public final Object component;

    public DispatchActionWrapper(int kind, Object component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SettingsComponent2) this.component).onFingerprintToggle();
                return Unit.INSTANCE;
            case 1:
                ((ConfirmExitDialog) this.component).dismiss();
                return Unit.INSTANCE;
            case 2:
                DefaultMNPComponent defaultMNPComponent = (DefaultMNPComponent) this.component;
                // isStandalone is read when the action runs, not when the wrapper is built, so the
                // target child follows its current value.
                if (defaultMNPComponent.isStandalone) {
                    defaultMNPComponent.navigateTo(MnpChildType.DELIVERY);
                } else {
                    defaultMNPComponent.navigateTo(MnpChildType.ORDER_CONTENT);
                }
                return Unit.INSTANCE;
            default:
                return DocumentScannerFragment.initViewModelOperation((DocumentScannerFragment) this.component);
        }
    }
}
