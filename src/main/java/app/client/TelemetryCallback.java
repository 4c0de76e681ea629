/*
 * Serves two separate jobs from one Object field. dispatch reads the field as ClientResources,
 * picks an EventSink from its handlers by a one-based level and two flags, and forwards a message
 * with its arguments. accept reads the same field as TelemetryData, writes it into a Parcel after
 * the service's interface token, sends it to the remote binder as a one-way call, and then
 * completes the CompletionSource with null.
 */
package app.client;

import app.service.compat.RemoteServiceProxy;
import binder.TelemetryWriter;
import calls.ApiCall;
import events.ClientResources;
import events.EventHandlers;
import events.EventSink;
import events.Resources2;
import holders.ResourceHolder;
import services.ClientBase;
import tasks.CompletionSource;
import telemetry.ClientImpl;
import telemetry.FeatureRegistry;
import telemetry.ServiceStub;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.List;

public final class TelemetryCallback implements ApiCall {
    public final Object telemetryData;

    public TelemetryCallback(final Object o) {
        this.telemetryData = o;
    }

    // Picks the sink for the level and flags, then logs the message with up to three arguments
    public void dispatch(final int n, final String s, final List list, final boolean b, final boolean b2) {
        // Throws ClassCastException if the field is not ClientResources. In every branch,
        // Resources2.requireHandlers checks the handlers before a sink is read.
        ResourceHolder holder = (ClientResources) this.telemetryData;
        EventHandlers eventHandlers;
        EventSink eventSink;
        // n is one-based: 1 selects typeZero, 2 the typeOne group, 4 typeThree and 5 the typeFour
        // group; 3 and any other value fall through to typeOther.
        switch (n - 1) {
            case 0: {
                eventHandlers = ((Resources2) holder.resources).handlers;
                Resources2.requireHandlers(eventHandlers);
                eventSink = eventHandlers.typeZero;
                break;
            }
            case 1: {
                // b takes precedence over b2, which is read only when b is false; for example, n =
                // 2 with b false and b2 true selects typeOneAlt.
                if (b) {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeOneFlagged;
                    break;
                } else if (!b2) {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeOne;
                    break;
                } else {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeOneAlt;
                    break;
                }
            }
            case 3: {
                eventHandlers = ((Resources2) holder.resources).handlers;
                Resources2.requireHandlers(eventHandlers);
                eventSink = eventHandlers.typeThree;
                break;
            }
            case 4: {
                // Uses the same flag order as level 2, here choosing among the typeFour sinks.
                if (b) {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeFourFlagged;
                    break;
                } else if (!b2) {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeFour;
                    break;
                } else {
                    eventHandlers = ((Resources2) holder.resources).handlers;
                    Resources2.requireHandlers(eventHandlers);
                    eventSink = eventHandlers.typeFourAlt;
                    break;
                }
            }
            default: {
                eventHandlers = ((Resources2) holder.resources).handlers;
                Resources2.requireHandlers(eventHandlers);
                eventSink = eventHandlers.typeOther;
                break;
            }
        }
        // Lists of 2 or 3 items are passed as arguments after the message; a list of any size
        // other than 1, 2 or 3 is dropped and only the message is sent.
        final int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    eventSink.onEvent(s);
                    return;
                }
                eventSink.onEvent(s, list.get(0), list.get(1), list.get(2));
                return;
            }
            eventSink.onEvent(s, list.get(0), list.get(1));
            return;
        }
        // With a single argument the order is reversed: the argument comes first and the message
        // second.
        eventSink.onEvent(list.get(0), s);
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        ClientBase clientBase = (ClientImpl) obj;
        CompletionSource completionSource = (CompletionSource) obj2;
        com.google.android.gms.common.api.a_2 api = FeatureRegistry.api;
        // Throws ClassCastException if obj is not a ClientImpl or its service is not a
        // ServiceStub.
        RemoteServiceProxy remoteServiceProxy = (ServiceStub) clientBase.getService();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(remoteServiceProxy.descriptor);
        // The token must come before the payload so the receiving binder can check the interface
        // before it reads the telemetry.
        TelemetryWriter.write(parcel, (TelemetryData) this.telemetryData);
        try {
            // Flag 1 makes the call one-way, so no reply parcel is read. A RemoteException leaves
            // accept after finally has recycled the parcel, and setResult is then never reached.
            remoteServiceProxy.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        // The task completes with null once the one-way call is handed to the binder.
        completionSource.setResult(null);
    }
}
