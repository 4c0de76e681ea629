/*
 * Keeps a list of Cue entries in the cues field, ordered by start time, and answers timeline
 * questions from it: what is showing at a time, and which event times lie before or after it. add
 * inserts new cues in order, removeCuesBefore trims cues that can no longer show, and the lookups
 * scan the list linearly. An end time of -9223372036854775807 is treated as open, so such a cue
 * stays in effect until a later cue starts. accept reads the same field as an IsReadyToPayRequest
 * and sends it over a Binder transaction.
 */
package app.client;

import calls.ApiCall;
import cues.CueProvider;
import my.beeline.hub.feature.header.api.HeaderComponent.ComponentFactory;
import tasks.CompletionSource;
import text.Cue;
import wallet.Constants;
import wallet.IsReadyCallback;
import wallet.WalletClient;
import wallet.WalletService;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.utils.ComponentUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.common.collect.m_2;

import java.util.ArrayList;

public final class CueTimeline implements CueProvider, ApiCall {
    public final Object cues;

    public CueTimeline(Object o) {
        this.cues = o;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Expects obj to be a WalletClient, obj2 a CompletionSource and the cues field an
        // IsReadyToPayRequest; any other type fails with ClassCastException.
        WalletClient walletClient = (WalletClient) obj;
        IsReadyToPayRequest isReadyToPayRequest = (IsReadyToPayRequest) this.cues;
        IsReadyCallback isReadyCallback = new IsReadyCallback((CompletionSource) obj2);
        try {
            WalletService walletService = (WalletService) walletClient.getService();
            Bundle bundle2 = walletClient.getExtras();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            int version = Constants.VERSION;
            // Writes the request, then the extras bundle, with each preceded by 1 as a
            // present-value marker, and then the callback binder.
            obtain.writeInt(1);
            isReadyToPayRequest.writeToParcel(obtain, 0);
            obtain.writeInt(1);
            bundle2.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(isReadyCallback);
            try {
                // Flag 1 makes the call one-way, so no reply parcel is passed and the answer comes
                // back later through isReadyCallback.
                walletService.binder.transact(14, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Status status = Status.g;
            Bundle bundle3 = Bundle.EMPTY;
            // On a remote failure, false and Status.g are reported through the same callback that
            // a successful call would use.
            isReadyCallback.notifyResult(status, false);
        }
    }

    // Index of the first cue starting after the given time
    public int findIndexAfter(long j) {
        // Linear scan: for starts 0, 10 and 20 with j = 10 it returns 2, and for a j past every
        // start it returns the list size.
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) this.cues;
            if (i >= arrayList.size()) {
                return arrayList.size();
            }
            long j10 = ((Cue) arrayList.get(i)).startTime;
            if (j < j10) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final com.google.common.collect.h_2 getCues(long j) {
        // The candidate is the last cue that starts at or before j; index 0 means no cue has
        // started yet, so m_2.e is returned.
        int findIndexAfter = findIndexAfter(j);
        if (findIndexAfter == 0) {
            com.google.common.collect.h_2.b_2 ignored = com.google.common.collect.h_2.b;
            return m_2.e;
        }
        Cue cue = (Cue) ((ArrayList) this.cues).get(findIndexAfter - 1);
        long j10 = cue.endTime;
        // A cue with a set end is over from that end on: a cue from 10 to 15 gives its cues at 12
        // but m_2.e at 15.
        if (j10 != -9223372036854775807L) {
            if (j >= j10) {
                com.google.common.collect.h_2.b_2 ignored = com.google.common.collect.h_2.b;
                return m_2.e;
            }
        }
        return cue.cues;
    }

    @Override
    public final long getPreviousEventTime(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        // Nothing precedes j here, so the method returns the same sentinel that marks open end
        // times.
        if (arrayList.isEmpty() || j < ((Cue) arrayList.get(0)).startTime) {
            return -9223372036854775807L;
        }
        int i = 1;
        while (true) {
            if (i >= arrayList.size()) {
                Cue cue = (Cue) ComponentFactory.last(arrayList);
                long j10 = cue.endTime;
                // Past the last start, the answer is the last cue's end if that end has passed,
                // and its start otherwise.
                return (j10 == -9223372036854775807L || j < j10) ? cue.startTime : j10;
            }
            long j11 = ((Cue) ((ArrayList) this.cues).get(i)).startTime;
            // A cue that starts exactly at j counts as the previous event.
            if (j == j11) {
                return j11;
            }
            if (j < j11) {
                Cue cue2 = (Cue) ((ArrayList) this.cues).get(i - 1);
                long j12 = cue2.endTime;
                // Example with cues from 0 to 5 and from 10 onward: j = 7 returns 5, because the
                // first cue has ended; j = 3 returns 0.
                return (j12 == -9223372036854775807L || j12 > j) ? cue2.startTime : j12;
            }
            i++;
        }
    }

    @Override
    public final long getNextEventTime(long j) {
        ArrayList arrayList = (ArrayList) this.cues;
        if (arrayList.isEmpty()) {
            // Long.MIN_VALUE, not the open-end sentinel, signals that there is no later event.
            return Long.MIN_VALUE;
        }
        long j10 = ((Cue) arrayList.get(0)).startTime;
        if (j < j10) {
            return j10;
        }
        int i = 1;
        while (true) {
            if (i >= arrayList.size()) {
                long j11 = ((Cue) ComponentFactory.last(arrayList)).endTime;
                if (j11 == -9223372036854775807L || j >= j11) {
                    return Long.MIN_VALUE;
                }
                return j11;
            }
            long j12 = ((Cue) ((ArrayList) this.cues).get(i)).startTime;
            if (j < j12) {
                long j13 = ((Cue) ((ArrayList) this.cues).get(i - 1)).endTime;
                // The previous cue's end wins only if it is set, after j and before the next
                // start. With cues 0 to 5 and 10 to 15: j = 3 gives 5, j = 7 gives 10, j = 12
                // gives 15 and j = 15 gives Long.MIN_VALUE.
                return (j13 == -9223372036854775807L || j13 <= j || j13 >= j12) ? j12 : j13;
            }
            i++;
        }
    }

    @Override
    public final void clear() {
        ((ArrayList) this.cues).clear();
    }

    @Override
    public final boolean add(Cue cue, long j) {
        boolean z;
        long j10 = cue.startTime;
        // Cues without a start time are rejected through ComponentUtils.checkArgument.
        ComponentUtils.checkArgument(j10 != -9223372036854775807L);
        // Whether the new cue is active at the given time and not hidden by a later one
        z = false;
        if (j10 <= j) {
            long j11 = cue.endTime;
            if (j11 == -9223372036854775807L || j < j11) {
                z = true;
            }
        }
        // Scans from the end, so the cue lands after every cue with an equal or earlier start,
        // which keeps the list ordered and keeps ties in insertion order. Any existing cue that
        // starts after the new one but at or before j hides it and clears z. Example: existing
        // start 5, new open cue at 3, j = 6 puts the new cue at index 0 and returns false.
        for (int size = ((ArrayList) this.cues).size() - 1; size >= 0; size--) {
            if (j10 >= ((Cue) ((ArrayList) this.cues).get(size)).startTime) {
                ((ArrayList) this.cues).add(size + 1, cue);
                return z;
            }
            if (((Cue) ((ArrayList) this.cues).get(size)).startTime <= j) {
                z = false;
            }
        }
        ((ArrayList) this.cues).add(0, cue);
        return z;
    }

    @Override
    public final void removeCuesBefore(long j) {
        int findIndexAfter = findIndexAfter(j);
        if (findIndexAfter == 0) {
            return;
        }
        // Keeps the cue in effect at j while its end is open or not before j. For starts 0, 10 and
        // 20 with j = 12, a cue at 10 ending at 15 means only index 0 is removed; with an end of
        // 11, indices 0 and 1 are removed.
        long j10 = ((Cue) ((ArrayList) this.cues).get(findIndexAfter - 1)).endTime;
        ((ArrayList) this.cues).subList(0, (j10 == -9223372036854775807L || j10 >= j) ? findIndexAfter - 1 : findIndexAfter).clear();
    }

    public CueTimeline() {
        // The no-argument form starts with the empty ArrayList that the cue methods cast the field
        // to.
        this.cues = new ArrayList<>();
    }
}
