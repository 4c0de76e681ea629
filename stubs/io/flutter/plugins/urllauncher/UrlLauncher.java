// Stand-in for the url_launcher Flutter plugin's UrlLauncher (pub plugin, not served here): only the
// check the app's channel handler makes, whether some activity can open a URL.
package io.flutter.plugins.urllauncher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlLauncher {
    private final Context context;

    public UrlLauncher(Context context) {
        this.context = context;
    }

    public Boolean canLaunchUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        // The emulator's fallback activity does not count as a handler.
        return component != null && !"{com.android.fallback/com.android.fallback.Fallback}".equals(component.toShortString());
    }
}
