package valvono;

import kotlin.Lazy;
import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import java.util.HashMap;

import my.beeline.hub.identification.valvono.ValvoNoFragment;

import app.di.function.Function3;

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
            // Any earlier send is cancelled first, so at most one send job is held by the view
            // model.
            Job job = viewModel.pendingJob;
            if (job != null) job.cancel(null);
            // -1 means the scan was cancelled
            if (docId != -1) {
                // A null file map still cancels the previous job but launches no new one.
                if (files != null) {
                    // The job is held in pendingJob, so the next result can cancel it.
                    viewModel.pendingJob = Utils.CoroutineBuilders.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            null, null,
                            new SendDocInfoCoroutine(
                                    viewModel, docId, files, null
                            ),
                            3
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }
}
