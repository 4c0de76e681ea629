package player.analytics2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import g3.A_2;
import g3.I_2;

import java.util.Objects;

/**
 * Listener of analytics events occurring during playback.
 */
public interface AnalyticsListener {
    void onMetadata(I_2 metadata);

    void onDecoderCountersChanged(p3.e_2 decoderCounters);

    void onPlayerError(PlaybackException error);

    void onPositionDiscontinuity(int reason);

    void onDownstreamFormatChanged(EventTime eventTime, y3.l_2 mediaLoadData);

    void onEvents(androidx.media3.exoplayer.d_2 player, Events events);

    void onLoadError(y3.l_2 mediaLoadData);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    /**
     * Timing information about an event.
     */
    final class EventTime {
        /**
         * The first group of fields describes where the event belongs; the current* fields
         * describe the player's state when it was reported.
         */
        public final long realtimeMs;
        public final A_2 timeline;
        public final int windowIndex;
        public final androidx.media3.exoplayer.source.h_2.b_2 mediaPeriodId;
        public final long eventPositionMs;
        public final A_2 currentTimeline;
        public final int currentWindowIndex;
        public final androidx.media3.exoplayer.source.h_2.b_2 currentMediaPeriodId;
        public final long contentPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, A_2 timeline, int windowIndex,
                androidx.media3.exoplayer.source.h_2.b_2 mediaPeriodId, long eventPositionMs, A_2 currentTimeline,
                int currentWindowIndex, androidx.media3.exoplayer.source.h_2.b_2 currentMediaPeriodId,
                long contentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Compares all ten fields. Reference fields use Objects.equals, so two nulls count as
         * equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null) {
                Class otherClass = o.getClass();
                if (EventTime.class == otherClass) {
                    EventTime eventTime = (EventTime) o;
                    if (realtimeMs == eventTime.realtimeMs
                            && windowIndex == eventTime.windowIndex
                            && eventPositionMs == eventTime.eventPositionMs
                            && currentWindowIndex == eventTime.currentWindowIndex
                            && contentPositionMs == eventTime.contentPositionMs
                            && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                            && Objects.equals(timeline, eventTime.timeline)
                            && Objects.equals(mediaPeriodId, eventTime.mediaPeriodId)
                            && Objects.equals(currentTimeline, eventTime.currentTimeline)
                            && Objects.equals(currentMediaPeriodId, eventTime.currentMediaPeriodId)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Hashes the same ten fields that equals compares, so equal instances always share a hash.
         */
        @Override
        public final int hashCode() {
            return Objects.hash(
                    Long.valueOf(realtimeMs),
                    timeline,
                    Integer.valueOf(windowIndex),
                    mediaPeriodId,
                    Long.valueOf(eventPositionMs),
                    currentTimeline,
                    Integer.valueOf(currentWindowIndex),
                    currentMediaPeriodId,
                    Long.valueOf(contentPositionMs),
                    Long.valueOf(totalBufferedDurationMs));
        }
    }

    /**
     * A set of events with their event times.
     */
    final class Events {
        public final g3.k_2 flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Throws NullPointerException if flags contains an event that has no entry in eventTimes.
         * The passed array is only read.
         */
        public Events(g3.k_2 flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Keep only the event times of the events contained in the flags.
            SparseBooleanArray flagArray = flags.a;
            // Sized to the flag count, since exactly one event time is kept per flagged event.
            SparseArray<EventTime> activeEventTimes = new SparseArray<>(flagArray.size());
            for (int i = 0; i < flagArray.size(); i++) {
                int event = flags.b(i);
                EventTime eventTime = eventTimes.get(event);
                // Every flagged event must have an event time. A missing one fails here rather
                // than leaving a null entry.
                Objects.requireNonNull(eventTime);
                activeEventTimes.append(event, eventTime);
            }
            this.eventTimes = activeEventTimes;
        }

        /** Returns whether the given event is contained. */
        public final boolean contains(int event) {
            // An event absent from flags reads as false.
            return flags.a.get(event);
        }
    }
}
