/*
 * Routes one incoming value to one of eight callbacks chosen by selectorId, using the receiver and
 * argument captured at construction. Case 0 forwards two Longs to a Function2, and case 1 resolves
 * a deeplink string, logs it and navigates. The other cases pass their three values to static
 * handlers on repositories, a DAO or a view model and return whatever those return. Each case
 * casts receiver, argument and input to its own types, so all three must match the selectorId in
 * use.
 */
package app.di.modules;

import my.beeline.selfservice.analytics.SelfServicesAnalytics.Analytics;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;
import deeplink.DeeplinkResolver;
import my.beeline.hub.utils.Event;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import identification.IdentificationErrorHandler;
import logging.AppLog;
import my.beeline.hub.coredata.models.ConnectOrderResponse;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;
import my.beeline.hub.data.stories.room.dao.StoryDao_Impl;
import my.beeline.hub.data.stories.room.entity.StoryViewEntity;
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl;
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel;
import navigation.NavigationController;
import sqlite.DatabaseConnection;
import strings.Strings;

public final class CallbackDispatcher2 implements Function1 {

    /**
     * Picks the branch in invoke. Any value other than 0 to 6, including negatives, falls through
     * to the login-error handler.
     */
    public final int selectorId;
    public final Object receiver;
    public final Object argument;

    public CallbackDispatcher2(Object receiver, int selectorId, Object argument) {
        this.selectorId = selectorId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selectorId) {
            case 0:
                ((Function2) this.receiver).invoke((Long) this.argument, (Long) obj);
                return Unit.INSTANCE;

            case 1:
                String str = (String) obj;
                AppLog.Tree tree = AppLog.TREE;
                DeeplinkResolver deeplinkResolver = (DeeplinkResolver) this.receiver;
                // resolve is called here for the log line and again below for navigation, so it
                // runs twice per invocation.
                tree.log(Strings.concat("Compose deeplink: ", deeplinkResolver.resolve(str)));
                String route = deeplinkResolver.resolve(str);
                // With no resolved route only the log line is written and no navigation happens.
                if (route != null) {
                    androidx.navigation.e_2.s((NavigationController) this.argument, route, null, 6);
                }
                return Unit.INSTANCE;
            case 2:
                MutableLiveData liveData = (MutableLiveData) this.argument;
                ConnectOrderResponse response = (ConnectOrderResponse) obj;
                return OrderRepositoryImpl.handleConnectOrderResponse((OrderRepositoryImpl) this.receiver, liveData, response);
            case 3:
                return IdentificationRepositoryImpl.handleIdentificationError((IdentificationErrorHandler) this.receiver, (IdentificationRepositoryImpl) this.argument, (Throwable) obj);
            case 4:
                // The event content must be a Pair whose first value is a Boolean and whose second
                // is any Number, which is narrowed to long and passed last after the stored phone
                // number and sub-account.
                Pair pair = (Pair) ((Event) obj).content;
                boolean booleanValue = (Boolean) pair.a;
                Preferences preferences = (Preferences) this.argument;
                return ((B2BDetailsRepository) this.receiver).getPostpaidDetails(booleanValue, preferences.getPhoneNumber(), preferences.getSubAccount(), ((Number) pair.b).longValue());
            case 5:
                DorteDorRepositoryImpl dorteDorRepositoryImpl = (DorteDorRepositoryImpl) this.argument;
                Throwable th = (Throwable) obj;
                return DorteDorRepositoryImpl.deleteFavoriteServiceError((MutableLiveData) this.receiver, dorteDorRepositoryImpl, th);
            case 6:
                DatabaseConnection connection = (DatabaseConnection) obj;
                return StoryDao_Impl.insertStoryView((StoryDao_Impl) this.receiver, (StoryViewEntity) this.argument, connection);
            default:
                return UserDataBuyNumberViewModel.handleLoginError((UserDataBuyNumberViewModel) this.receiver, (Analytics.AnalyticsEvent) this.argument, (Throwable) obj);
        }
    }
}
