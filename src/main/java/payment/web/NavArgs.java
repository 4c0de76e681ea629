/*
 * Reads typed Parcelable navigation arguments from an Intent or a Bundle; each method returns
 * Object, or null when the key is absent.
 */
package payment.web;

import android.content.Intent;
import android.os.Bundle;

import my.beeline.hub.data.models.BannerResponse;
import my.beeline.hub.payment.web.PaymentWebActivity;
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsFragment;

public final class NavArgs {
    public static final Object getNavArgs(Intent navArgs) {
        return navArgs.getParcelableExtra("args", PaymentWebActivity.Args.class);
    }

    public static final Object getBannerData(Bundle navArgs) {
        return navArgs.getParcelable("banner_data", BannerResponse.class);
    }

    /**
     * Uses the same "args" key as getNavArgs, but reads it from a Bundle as a different type.
     */
    public static final Object getSolsaRixArgs(Bundle navArgs) {
        return navArgs.getParcelable("args", SolsaRixDetailsFragment.Args.class);
    }
}
