package feature.mobileid.impl;

import app.mobileid.usecase.MobileIdCodeExtractor;

import android.net.Uri;

/**
 * Reads the authorization result from the "code" query parameter of a redirect URL.
 */
public final class UriCodeExtractor implements MobileIdCodeExtractor {
    @Override
    public final MobileIdCodeExtractor.MobileIdAuthResult extractAuthResult(String url) {
        String queryParameter = Uri.parse(url).getQueryParameter("code");
        // A missing or empty code is reported as AuthFailure, never as a success with a blank
        // value.
        if (queryParameter != null && queryParameter.length() != 0) {
            return new MobileIdCodeExtractor.MobileIdAuthResult.AuthSuccess(queryParameter);
        }
        return MobileIdCodeExtractor.MobileIdAuthResult.AuthFailure.INSTANCE;
    }
}
