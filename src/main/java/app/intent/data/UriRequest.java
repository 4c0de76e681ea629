/*
 * Bundles a target Uri with how to open it: freshly created default Custom Tabs options, a handler
 * entry that starts as HandlerEntry.Companion, an optional name list that starts null, and integer
 * flags that start at 0.
 */
package app.intent.data;

import android.net.Uri;

import java.util.List;

import tabs.CustomTabsLauncher;

public final class UriRequest {
    public final CustomTabsLauncher.Options options;
    public final Uri uri;
    /**
     * The handler, names and flags can be replaced after construction; only options and uri are
     * fixed.
     */
    public HandlerEntry handler;
    public List<String> names;
    public int flags;

    public UriRequest(final Uri uri) {
        this.options = new CustomTabsLauncher.Options();
        this.handler = new HandlerEntry.Companion();
        this.flags = 0;
        this.uri = uri;
    }
}
