/*
 * Packs seventeen unrelated zero-argument callbacks into one Function0 class. The constructor
 * stores an integer kind and a receiver. invoke switches on kind, casts the receiver to the type
 * that branch needs, and then either performs a side effect and returns Unit or returns a computed
 * value. Kinds 0 to 15 each have their own case, and any other value falls into the default
 * branch. Whoever constructs an instance must pair kind and receiver correctly, because a mismatch
 * fails only at invoke time, with a ClassCastException.
 */
package app.lambdas;

import agnostic.LoadSpecialOffersAction;
import agnostic.SpecialOffersViewModel;

import agnostic2.DefaultAgnosticComponent;

import com.talvotra.api.ChatEventsManager;
import com.talvotra.api.FlyMessenger;

import app.collections3.AnalyticsUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.platform.compat.CompatHelpers;

import com.talvotra.model.Message;

import dashboard.BalanceRepository2;

import com.arkivanov.decompose.DefaultComponentContextBuilderKt;

import app.hitter.ui.HitterFragment;

import app.screens3.AccountKeyedScreen;

import attachinfo.WalletAttachInfoBottomSheet;

import app.mnp.number.PhoneNumberComponentImpl;

import com.google.accompanist.web.WebViewState;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import helpers.ActivityHelper;


import java.util.List;

import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog;

import devpanel.DevPanelFragment;
import app.presentation.PresenterFactoryHolder;

import my.beeline.hub.localization.data.db.dao.LocalizationDao_Impl;

import com.talvotra.api.chat.MessageEventsListener;

import my.beeline.hub.data.models.custom.ApiResultCall$enqueue$1;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.localization.data.db.LocalizationDatabase_Impl;
import com.google.accompanist.web.WebContent;
import my.beeline.selfservice.ui.buynumber.esim.BaseeSimActivationFragment;

import network.ApiResponse;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    /**
     * Typed as Object so every branch can share this one field; kind decides its real type.
     */
    public final Object receiver;

    public ActionLambda(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.receiver;
        switch (this.kind) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                // Returns whatever getDashboard yields, without any further processing.
                return ((BalanceRepository2) obj).dashboardSource.getDashboard();
            case 2:
                // Opens a fixed URL in whichever app handles ACTION_VIEW. startActivity throws
                // ActivityNotFoundException if no app does.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://redirect.appmetrica.yandex.com/serve/822049774000746397"));
                ((Activity) obj).startActivity(intent);
                return Unit.INSTANCE;
            case 3:
                ((PhoneNumberComponentImpl) obj).onCancel.invoke();
                return Unit.INSTANCE;
            case 4:
                MessageEventsListener callback = ChatEventsManager.INSTANCE.getMessageEventListener();
                // With no listener registered, the message is dropped and Unit is still returned.
                if (callback != null) {
                    Message message = (Message) obj;
                    callback.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(message));
                }
                return Unit.INSTANCE;
            case 5:
                WalletAttachInfoBottomSheet walletAttachInfoBottomSheet = (WalletAttachInfoBottomSheet) obj;
                // Builds a component context tied to the bottom sheet and to the host activity's
                // back dispatcher. requireActivity throws if the sheet is not attached.
                return ActivityHelper.createComponentContext(DefaultComponentContextBuilderKt.defaultComponentContext(walletAttachInfoBottomSheet, walletAttachInfoBottomSheet.requireActivity().getOnBackPressedDispatcher(), false, () -> true));
            case 6:
                ((HitterFragment) obj).backPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            case 7:
                // Boxes the size so it fits the Object return type; an empty list gives 0.
                return Integer.valueOf(((List) obj).size());
            case 8:
                return new WebViewState((WebContent) obj);
            case 9:
                // The int is auto-boxed to Integer on return.
                return ((MutableIntState) obj).getIntValue();
            case 10:
                RechargeMethodDialog rechargeMethodDialog = (RechargeMethodDialog) obj;
                // The click is recorded before the redirect, and the dialog is dismissed last.
                rechargeMethodDialog.getBorrowMoneyAnalytics().fixHalykCardClick();
                rechargeMethodDialog.redirectToHalykPay();
                rechargeMethodDialog.dismiss();
                return Unit.INSTANCE;
            case 11:
                return new LocalizationDao_Impl((LocalizationDatabase_Impl) obj);
            case 12:
                DevPanelFragment devPanelFragment = (DevPanelFragment) obj;
                // Resolves the lazily held factory, then creates the presenter from a new
                // component context built on the fragment and its activity's back dispatcher.
                return ((PresenterFactoryHolder.Factory) ((Lazy) devPanelFragment.viewModel).getValue()).create(DefaultComponentContextBuilderKt.defaultComponentContext(devPanelFragment, devPanelFragment.requireActivity().getOnBackPressedDispatcher(), false, () -> true));
            // Always passes Boolean.TRUE to the stored callback.
            case 13:
                ((Function1) obj).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                return ApiResultCall$enqueue$1.createResult((ApiResponse) obj);
            case 15:
                return BaseeSimActivationFragment.invokeEsimSupportErrorListener((BaseeSimActivationFragment) obj);
            default:
                DefaultAgnosticComponent defaultAgnosticComponent = (DefaultAgnosticComponent) obj;
                SpecialOffersViewModel specialOffersViewModel = defaultAgnosticComponent.store;
                // Launches the load in the view model's own scope and returns Unit at once,
                // without waiting for the load to finish.
                BuildersKt.launch(specialOffersViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSpecialOffersAction(specialOffersViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
