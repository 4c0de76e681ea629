/*
 * Runs a setup step or returns a value picked by actionId. Id 0 reads
 * LayoutDefaults.topAlignmentLine and returns true, and ids 4 and 5 return the MNP start and
 * QR-scanner fragments' parameters. Ids above 6 or below 0 load ChatModule through
 * SystemBarsHelper.
 */
package app.di.modules;

import chat.di.ChatModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment;
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment;
import systembars.SystemBarsHelper;

public final class ScreenInitAction implements Function0 {
    /**
     * Ids 1, 2, 3 and 6 return Unit with no side effect.
     */
    public final int actionId;

    public ScreenInitAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Reading this static field starts LayoutDefaults class initialization if it has
                // not run yet; the value itself is not used.
                HorizontalAlignmentLine topAlignmentLine = LayoutDefaults.topAlignmentLine;
                return Boolean.TRUE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return MNPStartFragment.provideParameters();
            case 5:
                return MNPQRScannerFragment.provideParameters();
            case 6:
                return Unit.INSTANCE;
            default:
                SystemBarsHelper.loadModule(ChatModule.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
