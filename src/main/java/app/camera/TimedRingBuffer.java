/*
 * A growable circular queue of timestamped observations, whose same fields are reused by the
 * camera constructor to hold a camera id, Camera, facing and orientation; kind tells the two uses
 * apart. head is the index of the oldest entry and size the entry count, over parallel timestamp
 * and value arrays. The queue methods cast the fields to arrays, so they only work on kind 1
 * instances.
 */
package app.camera;

import android.hardware.Camera;

import androidx.core.util.Preconditions;

import java.io.Serializable;
import java.util.Arrays;

public final class TimedRingBuffer {
    public Object timestamps;
    public Serializable values;

    public final int kind;
    public int head;
    public int size;


    public TimedRingBuffer() {
        kind = 1;

        timestamps = new long[10];
        values = new Object[10];
    }

    public TimedRingBuffer(int id, Camera camera, CameraFacing facing, int sensorOrientation) {
        kind = 0;

        head = id;
        timestamps = camera;
        values = facing;
        size = sensorOrientation;
    }

    public synchronized void add(long timestamp, Object observation) {
        // Timestamps must strictly increase: with 5 and 9 stored, adding 7 (or 9) clears both, and
        // the queue restarts with 7.
        if (size > 0) {
            int last = (head + size - 1) % ((Object[]) values).length;
            if (timestamp <= ((long[]) timestamps)[last]) {
                clear();
            }
        }

        grow();

        int dest = (head + size) % ((Object[]) values).length;
        ((long[]) timestamps)[dest] = timestamp;
        ((Object[]) values)[dest] = observation;
        ++size;
    }

    public synchronized void clear() {
        head = 0;
        size = 0;
        Arrays.fill(((Object[]) values), null);
    }

    // not thread-safe
    public void grow() {
        if (size < ((Object[]) values).length) {
            return;
        }

        int newCapacity = ((Object[]) values).length * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];

        // Unrolls the wrapped contents into order: entries from head to the end go first, then the
        // wrapped ones from index 0. For example, with capacity 10 and head 4, 6 entries are
        // copied, then 4, and head becomes 0.
        int numRight = ((Object[]) values).length - head;
        System.arraycopy(((long[]) timestamps), head, newTimestamps, 0, numRight);
        System.arraycopy(((Object[]) values), head, newValues, 0, numRight);

        if (head > 0) {
            System.arraycopy(((long[]) timestamps), 0, newTimestamps, numRight, head);
            System.arraycopy(((Object[]) values), 0, newValues, numRight, head);
        }

        timestamps = newTimestamps;
        values = newValues;
        head = 0;
    }

    /**
     * Removes entries whose time is at or before timestamp and returns the last one removed, or
     * null if none. When lazy is false it also takes the first later entry if it is nearer than
     * the last earlier one. Entries 10 and 18 with target 15 remove both and return 18; with
     * target 12, 18 is 6 away versus 2, so only 10 is removed and returned.
     */
    public Object removeExpired(long timestamp, boolean lazy) {
        long minDiff = Long.MAX_VALUE;
        Object pollResult = null;

        while (size > 0) {
            long diff = timestamp - ((long[]) timestamps)[head];
            if (diff < 0 && (lazy || -diff >= minDiff)) {
                break;
            }

            minDiff = diff;
            pollResult = removeHead();
        }

        return pollResult;
    }

    public synchronized Object poll() {
        return size == 0 ? null : removeHead();
    }

    public synchronized Object removeExpiredUntil(long timestamp) {
        return removeExpired(timestamp, true);
    }

    /**
     * Throws IllegalStateException when empty; clearing the slot drops the queue's reference to
     * the returned observation.
     */
    public Object removeHead() {
        Preconditions.checkState(size > 0);

        Object result = ((Object[]) values)[head];
        ((Object[]) values)[head] = null;
        head = (head + 1) % ((Object[]) values).length;
        --size;
        return result;
    }

    public synchronized int size() {
        return size;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // For kind 0, head is the camera id, values the facing and size the sensor
                // orientation.
                return "Camera #" + head + " : " + (CameraFacing) values + "," + size;

            default:
                return super.toString();
        }
    }
}
