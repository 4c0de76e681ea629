/*
 * Passes each request on through the OkHttp chain. When the response status is 540, it reads the
 * body as a StubMessage and asks the Router to navigate to what PairLookup builds from its title
 * and message. Otherwise the response goes back to the caller as it came.
 */
package auth2;

import navigation4.Router;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.providers.PairLookup;

import com.google.gson.Gson;

import java.io.IOException;

public final class AuthInterceptor implements Interceptor {
    public final Gson gson;
    public final PairLookup eventFactory;
    public final Router eventLogger;

    public AuthInterceptor(Router eventLogger, PairLookup eventFactory, Gson gson) {
        this.eventLogger = eventLogger;
        this.eventFactory = eventFactory;
        this.gson = gson;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response response = realChain.proceed(realChain.request());
        if (response.code() == 540) {
            String raw = null;
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // peekBody copies the body without consuming it, so the caller can still read the
                // returned response in full.
                raw = response.peekBody(Long.MAX_VALUE).string();
            }
            // raw stays null when there is no body, and Gson returns null for null input, which
            // the next check catches.
            StubMessage stubMessage = gson.fromJson(raw, StubMessage.class);
            if (stubMessage != null && stubMessage.getTitle() != null && stubMessage.getMessage() != null) {
                eventLogger.navigateTo(eventFactory.lookup(stubMessage.getTitle(), stubMessage.getMessage()));
            }
        }
        return response;
    }
}
