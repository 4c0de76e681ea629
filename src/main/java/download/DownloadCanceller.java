/*
 * Undoes a started download when invoked: it drops the download from DownloadManager and detaches
 * the completion receiver from the context held by the listener. Because it is a Function1 over
 * Throwable, it fits as a failure or cancellation handler, and the Throwable is ignored.
 */
package download;

import android.app.DownloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCanceller implements Function1<Throwable, Unit> {
    public final AccountRowClickListener context;
    public final DownloadManager downloadManager;
    public final long downloadId;
    public final DownloadCompleteReceiver receiver;

    public DownloadCanceller(DownloadManager downloadManager, long downloadId, AccountRowClickListener accountRowClickListener, DownloadCompleteReceiver downloadCompleteReceiver) {
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.context = accountRowClickListener;
        this.receiver = downloadCompleteReceiver;
    }

    // Removes the pending download and stops listening for its completion
    @Override
    public final Unit invoke(Throwable th) {
        this.downloadManager.remove(this.downloadId);
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered
        // on that context, for example after onReceive has already unregistered it.
        this.context.context.unregisterReceiver(this.receiver);
        return Unit.INSTANCE;
    }
}
