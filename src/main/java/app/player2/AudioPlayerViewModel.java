/*
 * Receives playback failures together with a Context for reporting them.
 */
package app.player2;

import android.content.Context;

public interface AudioPlayerViewModel {
    void onError(Context context, Throwable throwable);
}
