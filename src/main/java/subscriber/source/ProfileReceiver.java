/*
 * Suspend-style fetch keyed by a MediaItem; returns either the value or the suspension marker.
 */
package subscriber.source;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.media3.common.MediaItem;

public interface ProfileReceiver {

    Object fetchProfile(MediaItem profileId, ContinuationImpl $completion);
}
