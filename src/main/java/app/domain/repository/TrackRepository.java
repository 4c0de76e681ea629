/*
 * Track data contract. getTrack, fetchTrack, loadPage, clearCache, removeTrack and reportPlayback
 * take a Continuation and so are suspending; removeTrack yields an MP3File. getStream, isCached
 * and getFlow return directly, without suspending.
 */
package app.domain.repository;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model2.MP3File;

public interface TrackRepository {
    Object getTrack(String str, ContinuationImpl continuation);

    Unit getStream(String str);

    /**
     * Takes two long values and three strings; suspending, like the fetches.
     */
    Object reportPlayback(String str, long j, long j2, String str2, String str3, String str4, Continuation<? super Unit> continuation);

    Object clearCache(ContinuationImpl continuation);

    Object removeTrack(String str, Continuation<? super MP3File> continuation);

    Boolean isCached(String str);

    Object fetchTrack(String str, ContinuationImpl continuation);

    Flow getFlow();

    Object loadPage(int i, ContinuationImpl continuation);
}
