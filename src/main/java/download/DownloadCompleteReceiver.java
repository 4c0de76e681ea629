/*
 * Waits for a broadcast carrying one download's id and ignores all others. For a match it queries
 * DownloadManager for that row's status and reports the outcome through the callback's z method. A
 * success carries the file under the public Downloads directory, and any other status carries an
 * Error. After reporting, it unregisters itself from the delivering context.
 */
package download;

import Tg.j;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final j callback;
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final String fileName;

    public DownloadCompleteReceiver(long downloadId, DownloadManager downloadManager, String fileName, j callback) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Long extraId;
        if (intent != null) {
            // A missing extra yields -1, which matches only if downloadId is itself -1.
            extraId = Long.valueOf(intent.getLongExtra("extra_download_id", -1L));
        } else {
            extraId = null;
        }
        if (extraId == null) {
            return;
        }
        long receivedId = extraId.longValue();
        long id = this.downloadId;
        // Broadcasts for other downloads return early and leave the receiver registered, so it
        // keeps waiting for its own id.
        if (id != receivedId) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor cursor = this.downloadManager.query(query);
        // If the query finds no row, an error is delivered and the receiver still unregisters.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("status");
            // 16 is the failed status, used when the column is missing
            int status = columnIndex >= 0 ? cursor.getInt(columnIndex) : 16;
            // The cursor is closed in both branches before the callback runs, so the callback
            // never sees an open cursor.
            cursor.close();
            j result = this.callback;
            // Only status 8 counts as success; any other value, including the 16 fallback, becomes
            // an Error naming that status.
            if (status == 8) {
                // The path assumes the file was saved under fileName in Downloads, for example
                // "bill.pdf" becomes <external storage>/Download/bill.pdf.
                File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + this.fileName);
                result.z(null, new B2BRoamingDetailsComponent.DetailsStatus.Success(file));
            } else {
                result.z(null, new B2BRoamingDetailsComponent.DetailsStatus.Error(new Exception("Download failed with status: " + status)));
            }
        } else {
            cursor.close();
            this.callback.z(null, new B2BRoamingDetailsComponent.DetailsStatus.Error(new Exception("Download not found: " + id)));
        }
        // With a null context the receiver is not unregistered and stays attached.
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
