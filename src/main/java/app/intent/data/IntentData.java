/*
 * Carries an Android Intent together with a list of URIs, which this constructor always sets to
 * the shared immutable empty list.
 */
package app.intent.data;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class IntentData {
    public final Intent intent;
    public final List<Uri> uris;

    public IntentData(final Intent intent) {
        this.intent = intent;
        this.uris = Collections.EMPTY_LIST;
    }
}
