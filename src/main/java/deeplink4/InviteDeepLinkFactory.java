/*
 * Acts as a UriResolver that turns any uri into a fresh PaymentCallbacks processor, passing along
 * the AccountInfo2 and SebOrdersApi given to its constructor. Both dependencies are fixed at
 * construction, so every processor it produces shares the same two objects.
 */
package deeplink4;

import android.net.Uri;

import app.account.AccountInfo2;

import app.data.holder.PaymentCallbacks;

import deeplink3.ConnectOrderProcessor;

import deeplink3.UriResolver;

import app.seb.SebOrdersApi;

public final class InviteDeepLinkFactory implements UriResolver {
    public final AccountInfo2 dependency;
    public final SebOrdersApi navigator;
    public static final String[] inviteActions = {"SEB_ACCEPT_INVITE", "SEB_CREATE_INVITE", "SEB_REFUSE_INVITE", "SEB_CANCEL_INVITE", "SEB_LEAVE", "SEB_DELETE"};

    public InviteDeepLinkFactory(AccountInfo2 accountInfo, SebOrdersApi onActivityResultListener) {
        this.dependency = accountInfo;
        this.navigator = onActivityResultListener;
    }

    /**
     * The uri is ignored: every call returns a new PaymentCallbacks built from the same account
     * info and SebOrdersApi.
     */
    @Override
    public final ConnectOrderProcessor<?> resolve(Uri uri) {
        return new PaymentCallbacks(this.dependency, this.navigator);
    }
}
