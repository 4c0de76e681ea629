/*
 * Wraps the typed getParcelableExtra call for the "pp_param:args" extra, which needs API 33 or
 * later.
 */
package my.beeline.hub.feature.partners.impl.webview;

import android.content.Intent;

public final class ArgsReader {
    public static Object readArgs(Intent intent) {
        return intent.getParcelableExtra("pp_param:args", PartnersPaymentWebViewActivity.Args.class);
    }
}
