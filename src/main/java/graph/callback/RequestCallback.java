/*
 * A graph request callback that, when a response reports success, tells the request tracker that
 * each entry's value has completed.
 */
package graph.callback;

import com.facebook.GraphRequest;
import com.facebook.g_2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

import tracking.RequestTracker;

public final class RequestCallback implements GraphRequest.b_2 {
    public final ArrayList entries;

    public RequestCallback(ArrayList arrayList) {
        this.entries = arrayList;
    }

    @Override
    public final void a(g_2 response) {
        try {
            // c must be null and d present before the "success" flag is read; if any check fails,
            // nothing is reported.
            if (response.c == null && response.d != null && response.d.getBoolean("success")) {
                Iterator it = this.entries.iterator();
                while (true) {
                    if (it.hasNext()) {
                        RequestTracker.onRequestCompleted(((HandlerEntry) it.next()).value);
                    } else {
                        return;
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }
}
