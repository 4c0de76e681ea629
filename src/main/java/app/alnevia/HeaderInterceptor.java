package app.alnevia;

import Lg.p_2;
import app.callbacks2.CaseDispatchAction;
import app.imageloading.OfferClickAdapter;
import identification.start.ActionDispatcher;
import app.ui.actions.DeferredAction;
import okhttp3.Response;
import vF.s_2;
import vF.t_2;
import vF.y_2;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

/**
 * Adds client identification headers to every request. Radio station requests also get device and
 * subscriber query parameters.
 */
public final class HeaderInterceptor implements t_2 {
    public final CaseDispatchAction deviceUuidProvider;
    public final ActionDispatcher appVersionProvider;
    public final OfferClickAdapter msisdnProvider;
    public final DeferredAction appVersionNameProvider;

    public HeaderInterceptor(Context context, CaseDispatchAction caseDispatchAction, ActionDispatcher actionDispatcher, OfferClickAdapter offerClickAdapter, DeferredAction deferredAction) {
        this.deviceUuidProvider = caseDispatchAction;
        this.appVersionProvider = actionDispatcher;
        this.msisdnProvider = offerClickAdapter;
        this.appVersionNameProvider = deferredAction;
    }

    @Override
    public final Response intercept(t_2.a_2 chain) throws IOException {
        AF.g_2 realChain = (AF.g_2) chain;
        y_2 request = realChain.e;
        s_2 httpUrl = request.a;
        String str = httpUrl.i;
        // The branch is chosen by checking the request URL string for the radio station path.
        boolean isRadioStation = p_2.H(str, "media/example-app/radio/station", false);
        ActionDispatcher actionDispatcher = this.appVersionProvider;
        OfferClickAdapter offerClickAdapter = this.msisdnProvider;
        CaseDispatchAction caseDispatchAction = this.deviceUuidProvider;
        DeferredAction deferredAction = this.appVersionNameProvider;
        if (isRadioStation) {
            // The radio station endpoint takes the device and subscriber as query parameters
            s_2.a_2 builder = httpUrl.f();
            builder.a("deviceUuid", (String) caseDispatchAction.invoke());
            String str2 = (String) offerClickAdapter.invoke();
            // An empty value sends "unknown" rather than a bare "7" prefix.
            if (str2.length() > 0) {
                builder.a("msisdn", "7".concat(str2));
            } else {
                builder.a("msisdn", "unknown");
            }
            s_2 build = builder.b();
            y_2.a_2 newBuilder = request.c();
            // These headers go on the same builder whose URL is swapped below, so the request
            // carries both the new query and the headers.
            newBuilder.d("xx-client-app-version", (String) actionDispatcher.invoke());
            newBuilder.d("xx-client-app", "alnevia");
            newBuilder.d("xx-client-os", "Android");
            newBuilder.d("xx-client-app-version-name", (String) deferredAction.invoke());
            String str3 = Build.MODEL;
            String str4 = Build.VERSION.RELEASE;
            newBuilder.d("User-Agent", "Hitter " + deferredAction.invoke() + " " + str3 + " Android " + str4);
            // Replaces the original URL with the one carrying the added query parameters.
            newBuilder.a = build;
            return realChain.a(newBuilder.b());
        }
        // Non-radio requests keep their URL unchanged. The subscriber and device id travel as
        // headers instead.
        y_2.a_2 newBuilder2 = request.c();
        newBuilder2.d("xx-client-app-version", (String) actionDispatcher.invoke());
        newBuilder2.d("xx-client-app", "alnevia");
        // The "7" prefix is added even when the provider returns an empty string, which yields
        // "7".
        newBuilder2.d("xx-client-msisdn", "7" + offerClickAdapter.invoke());
        newBuilder2.d("xx-client-os", "Android");
        newBuilder2.d("xx-client-app-version-name", (String) deferredAction.invoke());
        newBuilder2.d("xx-client-device-id", (String) caseDispatchAction.invoke());
        String str5 = Build.MODEL;
        String str6 = Build.VERSION.RELEASE;
        // Same User-Agent format as the radio branch, for example "Hitter 1.2 Pixel Android 14".
        newBuilder2.d("User-Agent", "Hitter " + deferredAction.invoke() + " " + str5 + " Android " + str6);
        return realChain.a(newBuilder2.b());
    }
}
