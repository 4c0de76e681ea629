/*
 * Reads the payment web view arguments from the activity's launch intent. It throws
 * IllegalArgumentException when the intent is null or when no parcelable extra is found under
 * "pp_param:args".
 */
package my.beeline.hub.feature.partners.impl.webview;

import android.content.Intent;
import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class ArgsProvider implements Function0 {
    public final PartnersPaymentWebViewActivity activity;

    public ArgsProvider(PartnersPaymentWebViewActivity partnersPaymentWebViewActivity) {
        this.activity = partnersPaymentWebViewActivity;
    }

    @Override
    public final Object invoke() {
        int stable = PartnersPaymentWebViewActivity.$stable;
        Intent intent = this.activity.getIntent();
        if (intent == null) {
            throw new IllegalArgumentException("Intent must not be null");
        }
        PartnersPaymentWebViewActivity.Args args;
        // From API 33 the typed getParcelableExtra overload is used through ArgsReader, because
        // that overload exists only from API 33. Older versions use the untyped call and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            args = (PartnersPaymentWebViewActivity.Args) ArgsReader.readArgs(intent);
        } else {
            args = (PartnersPaymentWebViewActivity.Args) intent.getParcelableExtra("pp_param:args");
        }
        if (args == null) {
            throw new IllegalArgumentException("Args must not be null");
        }
        return args;
    }
}
