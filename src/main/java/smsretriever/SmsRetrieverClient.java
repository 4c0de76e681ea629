/*
 * Connection client for the SMS retriever service in Play services, plugged into BaseServiceClient
 * through overrides. Most overrides return fixed values: the service descriptor, the start action,
 * a minimum version, the feature list and the requirement for a Google Play account.
 * createServiceInterface turns the bound IBinder into a SmsRetrieverServiceProxy.
 */
package smsretriever;

import gmscommon.ConnectionCallbacks;
import gmscommon.OnConnectionFailedListener;

import gmsinternal.BaseServiceClient;
import gmsinternal.ClientSettings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverClient extends BaseServiceClient {
    public SmsRetrieverClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This string must match getServiceDescriptor exactly, or a local binder registered under
        // that descriptor is not found.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // queryLocalInterface returns an object only for a binder in this process that attached
        // this descriptor. A SmsRetrieverServiceProxy result is reused; a null result or any other
        // type gets a new proxy that wraps the binder.
        return queryLocalInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) queryLocalInterface : new SmsRetrieverServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // features every client reports.
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay identical to the string queried in createServiceInterface.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean requiresGooglePlayAccount() {
        return true;
    }
}
