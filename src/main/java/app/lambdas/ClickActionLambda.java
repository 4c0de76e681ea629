/*
 * Packs sixteen zero-argument click and factory callbacks into one Function0. invoke switches on
 * the stored kind and casts the target to the type that case expects. It then either performs an
 * action and returns Unit, or returns what a helper or constructor produced. Kinds 0 to 14 have
 * their own cases, and every other value runs the default, which dismisses an
 * OnBackAlertDialogFragment. A kind that does not match the target's type fails with a
 * ClassCastException when invoked, not when built.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.pager.PagerSource;

import app.callbacks6.SubscriptionsViewModel;
import app.callbacks6.DatePickerAction;

import my.beeline.hub.utils.Event;

import app.beeline.bridge.DialogButtonListener;

import accountdialog.AccountsDialogBottomSheet;
import accountdialog.DialogClickListener;

import android.content.Context;

import com.misarel.database.MirrorFlyDatabase_Impl;

import app.db.contacts.ContactDaoImpl;

import my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedActivity;
import my.beeline.hub.feature.stub.impl.StubActivity;
import my.beeline.selfservice.ui.buynumber.esim.ESimActivationHelper;
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment;
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorFragment;
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment;
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel;
import my.beeline.selfservice.ui.changesim.authorized.esim.ESimRecoveryFragmentKt;
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesFragment;

import showcase.favorites.DefaultEditTopActionsComponent;

import my.beeline.hub.feature.stub.impl.ui.StubComponentImpl;

import app.forte.ui.OnBackAlertDialogFragment;

import com.arkivanov.decompose.DefaultComponentContextBuilderKt;

import app.money.ValueState;

public final class ClickActionLambda implements Function0 {
    public final int kind;
    /**
     * Typed as Object so all cases share it; kind decides which class it must be.
     */
    public final Object target;

    public ClickActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ((PagerSource) obj).loadPage();
            case 1:
                ((PermissionDeniedActivity) obj).onBackPressed();
                return Unit.INSTANCE;
            case 2:
                ((SubscriptionsViewModel) obj).navigationEvents.postValue(new Event<>(DatePickerAction.OPEN));
                return Unit.INSTANCE;
            case 3:
                AccountsDialogBottomSheet accountsDialogBottomSheet = (AccountsDialogBottomSheet) obj;
                Context context = accountsDialogBottomSheet.getContext();
                // A detached sheet has no context. In that case no dialog is shown and Unit is
                // still returned.
                if (context != null) {
                    androidx.appcompat.app.g_2.a_2 builder = new androidx.appcompat.app.g_2.a_2(context);
                    // All three texts are looked up by key through the sheet's localization
                    // manager each time the click runs.
                    builder.a.f = accountsDialogBottomSheet.getLocalizationManager().localize("exit_title");
                    // One listener is built with kind 1 and the sheet itself; the other is built
                    // with kind 0 and no target.
                    builder.b(accountsDialogBottomSheet.getLocalizationManager().localize("ok"), new DialogButtonListener(1, accountsDialogBottomSheet));
                    builder.a(accountsDialogBottomSheet.getLocalizationManager().localize("cancel"), new DialogClickListener(0));
                    builder.create().show();
                }
                return Unit.INSTANCE;
            case 4:
                // Reads the state's value as a Number and narrows it to Float, so an Integer or a
                // Double value works too.
                return Float.valueOf(((Number) ((ValueState) obj).getValue()).floatValue());
            case 5:
                int databaseField = MirrorFlyDatabase_Impl.d;
                // Each invoke builds a new ContactDaoImpl over the given database; no instance is
                // reused.
                return new ContactDaoImpl((MirrorFlyDatabase_Impl) obj);
            case 6:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 7:
                ((DefaultEditTopActionsComponent) obj).onSave();
                return Unit.INSTANCE;
            case 8:
                StubActivity stubActivity = (StubActivity) obj;
                int noFlags = StubActivity.NO_FLAGS;
                // A new StubComponentImpl, with a fresh default context on the activity, is made
                // on every invoke.
                return new StubComponentImpl(DefaultComponentContextBuilderKt.defaultComponentContext(stubActivity, false, () -> true));
            case 9:
                // Cases 9 to 14 forward the target to a static helper and return that helper's
                // result. In case 13 the target is a UiState, not a fragment.
                return ESimActivationHelper.resolveEuiccManager((ESimActivationHelper) obj);
            case 10:
                return FreeNPBiometryFragment.readLoginEndPointArgument((FreeNPBiometryFragment) obj);
            case 11:
                return PricePlanConstructorFragment.updateCustomTariffAction((PricePlanConstructorFragment) obj);
            case 12:
                return QRScannerFragment.finishActivity((QRScannerFragment) obj);
            case 13:
                return ESimRecoveryFragmentKt.qrBitmapOf((CSEsimViewModel.UiState) obj);
            case 14:
                return MNPDeliveryTypesFragment.retryDeliveryTypes((MNPDeliveryTypesFragment) obj);
            // Runs for any kind outside 0 to 14, so an unexpected kind closes the dialog if the
            // target really is that fragment.
            default:
                ((OnBackAlertDialogFragment) obj).dismiss();
                return Unit.INSTANCE;
        }
    }
}
