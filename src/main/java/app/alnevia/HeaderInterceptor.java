/*
 * Adds client identification to every outgoing OkHttp request, using four suppliers that are
 * invoked afresh on each request. intercept splits on the URL. Radio station URLs carry the device
 * id and the subscriber number as query parameters, and all other URLs carry them as headers. Both
 * paths set the same app, OS, version and User-Agent headers, then pass the rebuilt request down
 * the chain.
 */
package app.alnevia;

import kotlin.jvm.functions.Function0;
import okhttp3.Response;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Supplies the deviceUuid query parameter or the xx-client-device-id header; every supplier
     * here is cast to String where it is used, so each must return one.
     */
    public final Function0 deviceUuidProvider;
    public final Function0 appVersionProvider;
    public final Function0 msisdnProvider;
    public final Function0 appVersionNameProvider;

    /**
     * The Function0 arguments are stored by position, not by parameter name: the first goes to
     * deviceUuidProvider, the second to appVersionProvider, the third to msisdnProvider and the
     * fourth to appVersionNameProvider.
     */
    public HeaderInterceptor(Context context, Function0 caseDispatchAction, Function0 actionDispatcher, Function0 offerClickAdapter, Function0 deferredAction) {
        this.deviceUuidProvider = caseDispatchAction;
        this.appVersionProvider = actionDispatcher;
        this.msisdnProvider = offerClickAdapter;
        this.appVersionNameProvider = deferredAction;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String str = httpUrl.toString();
        // This is a case-sensitive substring test on the whole URL text, query included, so any
        // URL that contains this path takes the radio branch.
        boolean isRadioStation = StringsKt.contains(str, "media/example-app/radio/station", false);
        Function0 actionDispatcher = this.appVersionProvider;
        Function0 offerClickAdapter = this.msisdnProvider;
        Function0 caseDispatchAction = this.deviceUuidProvider;
        Function0 deferredAction = this.appVersionNameProvider;
        if (isRadioStation) {
            // The radio station endpoint takes the device and subscriber as query parameters
            HttpUrl.Builder builder = httpUrl.newBuilder();
            // addQueryParameter appends, so if deviceUuid is already in the URL it stays and a
            // second one is added.
            builder.addQueryParameter("deviceUuid", (String) caseDispatchAction.invoke());
            String str2 = (String) offerClickAdapter.invoke();
            // A non-empty number gets a leading 7, so 701 becomes 7701; an empty number sends the
            // literal unknown instead.
            if (str2.length() > 0) {
                builder.addQueryParameter("msisdn", "7".concat(str2));
            } else {
                builder.addQueryParameter("msisdn", "unknown");
            }
            HttpUrl build = builder.build();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.header("xx-client-app-version", (String) actionDispatcher.invoke());
            newBuilder.header("xx-client-app", "alnevia");
            newBuilder.header("xx-client-os", "Android");
            newBuilder.header("xx-client-app-version-name", (String) deferredAction.invoke());
            String str3 = Build.MODEL;
            String str4 = Build.VERSION.RELEASE;
            // With app version name 2.3, model X1 and release 14, the header reads Hitter 2.3 X1
            // Android 14; header() replaces any User-Agent set earlier.
            newBuilder.header("User-Agent", "Hitter " + deferredAction.invoke() + " " + str3 + " Android " + str4);
            newBuilder.url(build);
            return chain.proceed(newBuilder.build());
        }
        Request.Builder newBuilder2 = request.newBuilder();
        newBuilder2.header("xx-client-app-version", (String) actionDispatcher.invoke());
        newBuilder2.header("xx-client-app", "alnevia");
        // Unlike the radio branch, there is no empty check here, so an empty number gives the
        // header value 7 on its own.
        newBuilder2.header("xx-client-msisdn", "7" + offerClickAdapter.invoke());
        newBuilder2.header("xx-client-os", "Android");
        newBuilder2.header("xx-client-app-version-name", (String) deferredAction.invoke());
        newBuilder2.header("xx-client-device-id", (String) caseDispatchAction.invoke());
        String str5 = Build.MODEL;
        String str6 = Build.VERSION.RELEASE;
        newBuilder2.header("User-Agent", "Hitter " + deferredAction.invoke() + " " + str5 + " Android " + str6);
        return chain.proceed(newBuilder2.build());
    }
}
