/*
 * Thin GoogleApi subclass that hands context, API, options and settings straight to the GoogleApi
 * constructor and adds nothing else.
 */
package smsretriever;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;

import gmsapi.GoogleApi;

public final class SmsRetrieverApi extends GoogleApi {
    public SmsRetrieverApi(Context context, a_2 api, a_2.d_2 apiOptions, b_2.a_2 settings) {
        super(context, api, apiOptions, settings);
    }
}
