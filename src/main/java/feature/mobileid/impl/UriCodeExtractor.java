/*
 * Turns a redirect URL into an auth result: a non-empty code query parameter becomes AuthSuccess,
 * and a missing or empty one gives the AuthFailure singleton.
 */
package feature.mobileid.impl;

import app.mobileid.usecase.MobileIdAuthApi;

import android.net.Uri;

public final class UriCodeExtractor implements MobileIdAuthApi {
    @Override
    public final MobileIdAuthApi.AuthResult authenticate(String url) {
        String queryParameter = Uri.parse(url).getQueryParameter("code");
        if (queryParameter != null && queryParameter.length() != 0) {
            return new MobileIdAuthApi.AuthResult.AuthSuccess(queryParameter);
        }
        return MobileIdAuthApi.AuthResult.AuthFailure.INSTANCE;
    }
}
