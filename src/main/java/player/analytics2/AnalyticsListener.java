/*
 * Defines the callbacks an analytics consumer receives during playback, plus two value types that
 * some of them take. EventTime bundles one event's timing and position data and compares by value
 * across all ten fields, so equal instances hash alike and can be deduplicated or used as keys.
 * Events pairs a FlagSet of event ids with a SparseArray of EventTime, trimmed at construction to
 * the flagged ids. Listeners get an Events through onEvents together with the Player.
 */
package player.analytics2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.media3.common.PlaybackException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Objects;

/**
 * Listener of analytics events occurring during playback.
 */
public interface AnalyticsListener {
    void onMetadata(Metadata metadata);

    void onDecoderCountersChanged(DecoderCounters decoderCounters);

    void onPlayerError(PlaybackException error);

    void onPositionDiscontinuity(int reason);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData);

    /**
     * Events.contains tells which ids fired; eventTimes.get(id) returns null for any id that is
     * not flagged, because the Events constructor drops those entries.
     */
    void onEvents(Player player, Events events);

    void onLoadError(MediaLoadData mediaLoadData);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    /**
     * Timing information about an event.
     */
    final class EventTime {
        public final long realtimeMs;
        /**
         * The timeline, windowIndex and mediaPeriodId values are stored independently of the
         * current* fields; nothing here requires the two sets to match.
         */
        public final Timeline timeline;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long contentPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline,
                int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId,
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

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, which keeps equal EventTimes at
            // equal hashes; the long and int fields are boxed for the varargs call.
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
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Precondition: every id in flags must have an entry in eventTimes. Example: flags {1, 5}
         * with eventTimes holding 1, 3 and 5 keeps 1 and 5 and drops 3; if 5 were absent,
         * requireNonNull throws NullPointerException and the object is never built.
         */
        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Keep only the event times of the events contained in the flags.
            // Sized to the flag count, since exactly one event time is kept per flagged event.
            SparseArray<EventTime> activeEventTimes = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                EventTime eventTime = eventTimes.get(event);
                Objects.requireNonNull(eventTime);
                activeEventTimes.append(event, eventTime);
            }
            this.eventTimes = activeEventTimes;
        }

        /** Returns whether the given event is contained. */
        public final boolean contains(int event) {
            // Consults flags only; because eventTimes is built from the same ids, a true result
            // means eventTimes holds that id.
            return flags.contains(event);
        }
    }
}
