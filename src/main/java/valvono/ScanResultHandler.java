package valvono;

import kotlin.Lazy;

import kotlin.Unit;

import java.util.HashMap;

import my.beeline.hub.core_identification.valvono.ValvoNoViewModel;
import my.beeline.hub.identification.valvono.ValvoNoFragment;

import kotlin.jvm.functions.Function3;

/**
 * Handles a scan result: marks the fragment as answered and may start sending the document files.
 */
public final class ScanResultHandler implements Function3 {

    public final ValvoNoFragment fragment;

    public ScanResultHandler(ValvoNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Boolean hasSent = (Boolean) p1;
        int docId = (Integer) p2;
        HashMap files = (HashMap) p0;

        // If nothing was sent, the fragment is left unmarked and any pending job keeps running.
        if (hasSent) {
            fragment.resultReceived = true;
            ValvoNoViewModel viewModel = (ValvoNoViewModel) ((Lazy) fragment.viewModel).getValue();
            // The view model's send cancels any earlier send job first, so at most one is held;
            // a docId of -1 (the scan was cancelled) or a null file map launches no new one.
            viewModel.sendDocInfo(files, docId);
        }
        return Unit.INSTANCE;
    }
}
