/*
 * Resolves the payment category link into either one specific category or the general category
 * list. Blocked or restricted accounts get a stub. Accounts for which isFttb, isCorporate or
 * isSubAccount holds go to the main screen factory. Others get CategoryScreen when containerId
 * parses as a long, and ServiceCategoryScreen otherwise.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import feature.agnostic.stub.AgnosticStubFactory;

import kotlin.coroutines.Continuation;
import my.beeline.hub.data.models.velviVia.category.CategoryModel;

import my.beeline.hub.ui.velviViaServices.services.CategoryScreen;

import my.beeline.hub.ui.main.MainScreenFactory;

import my.beeline.hub.ui.main.ServiceCategoryScreen;

import network.AccountState;
import navigation4.Screen;

public final class PaymentCategoryRoute extends DeeplinkHandler {
    public final AccountState userState;

    public PaymentCategoryRoute(AccountState accountState) {
        super("https://links.example/paymentcategory", AuthType.AUTH);
        this.userState = accountState;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        CategoryModel categoryModel;
        if (this.userState.isBlocked() || this.userState.isRestricted()) {
            return new AgnosticStubFactory();
        }
        if (this.userState.isFttb() || this.userState.isCorporate() || this.userState.isSubAccount()) {
            return new MainScreenFactory(true);
        }
        Uri parse = Uri.parse(url);
        String queryParameter = parse.getQueryParameter("containerId");
        String queryParameter2 = parse.getQueryParameter("title");
        CategoryModel categoryModel2 = null;
        if (queryParameter == null) {
            categoryModel = null;
        } else {
            try {
                // The title may be null, and the last two arguments are a fixed empty string and
                // zero. A containerId such as 12a makes parseLong throw; the exception is caught
                // and the model stays null.
                categoryModel = new CategoryModel(Long.valueOf(Long.parseLong(queryParameter)), queryParameter2, "", 0);
            } catch (Exception e) {
                categoryModel = null;
            }
            categoryModel2 = categoryModel;
        }
        // The model stays null when containerId is absent or unparsable, so both cases fall back
        // to ServiceCategoryScreen.
        if (categoryModel2 != null) {
            return new CategoryScreen(categoryModel2);
        }
        return new ServiceCategoryScreen();
    }
}
