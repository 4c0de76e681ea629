/*
 * One View.OnClickListener serving six screens: kind picks the branch and target is cast to that
 * screen's fragment or holder type. The branches refresh the dashboard from the QR status screen,
 * expand a transaction group, open the transport payment sheet, delegate to the MNP agreement or
 * date verification fragments, or open the game rules and log a help event.
 */
package app.payments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.analytics8.AnalyticsEvent;
import app.game.play.FreeGameAnalytics;
import app.gamerules.GameRulesFragment;
import app.helpers.HelperService;
import my.beeline.hub.utils.Event;
import app.screens3.ScreenNavigator;
import app.tracking.AnalyticsTracker;
import app.transport.TransportFragment;
import app.ui.adapters.TransactionGroupHolder;
import app.ui.sheetpager.PayViewPagerBottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import game.ui.start.StartGameFragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import my.beeline.hub.game.ui.GameActivity;
import my.beeline.selfservice.ui.mnp.agreement.MNPAgreementFragment;
import my.beeline.selfservice.ui.verification.DeviceDateVerificationFragment;

import app.valuepicker.ui.BalanceObserver;

public final class ClickHandler implements View.OnClickListener {
    // selects which of the merged click handlers runs
    public final int kind;
    /**
     * Its type must match kind: QrStatusFragment for 0, TransactionGroupHolder for 1,
     * TransportFragment for 2, MNPAgreementFragment for 3, DeviceDateVerificationFragment for 4
     * and StartGameFragment otherwise; a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QrStatusFragment qrStatusFragment = (QrStatusFragment) this.target;
                KProperty<Object>[] kPropertyArr = QrStatusFragment.delegatedProperties;
                DorteDorViewModel viewModel = qrStatusFragment.getViewModel();
                // The preference is set before refreshEvent is posted, so an observer reacting to
                // the event already sees the dashboard marked for refresh.
                viewModel.getPreferences().setNeedRefreshDashboard(true);
                viewModel.refreshEvent.postValue(new Event<>(Unit.INSTANCE));
                break;
            case 1:
                ((TransactionGroupHolder) this.target).onGroupClick();
                break;
            case 2:
                TransportFragment transportFragment = (TransportFragment) this.target;
                FragmentManager parentFragmentManager = transportFragment.getParentFragmentManager();
                // Dismissing the sheet stored by an earlier click keeps repeated taps from
                // stacking sheets; the new sheet is stored so the next click can dismiss it.
                BottomSheetDialogFragment previousSheet = transportFragment.bottomSheet;
                if (previousSheet != null) {
                    previousSheet.dismiss();
                }
                PayViewPagerBottomSheet payViewPagerBottomSheet = new PayViewPagerBottomSheet();
                payViewPagerBottomSheet.paymentType = "TRANSPORT_PAY";
                transportFragment.bottomSheet = payViewPagerBottomSheet;
                payViewPagerBottomSheet.show(parentFragmentManager, "BottomViewPager");
                break;
            case 3:
                MNPAgreementFragment.onAcceptAgreementClicked((MNPAgreementFragment) this.target, view);
                break;
            case 4:
                DeviceDateVerificationFragment.handleViewClick((DeviceDateVerificationFragment) this.target, view);
                break;
            default:
                StartGameFragment startGameFragment = (StartGameFragment) this.target;
                HelperService binding = startGameFragment.binding;
                // With no binding the rules screen is skipped, but the help event below is still
                // logged.
                if (binding != null) {
                    int selectedIndex = startGameFragment.selectedIndex;
                    int stable = GameActivity.stable;
                    GameActivity activity = (GameActivity) binding.activity;
                    GameRulesFragment gameRulesFragment = new GameRulesFragment();
                    // selectedIndex is copied into termsVisible so the rules screen receives the
                    // fragment's current selection.
                    gameRulesFragment.termsVisible = selectedIndex;
                    gameRulesFragment.router = new BalanceObserver(activity);
                    activity.replaceFragment(gameRulesFragment, true);
                }
                AnalyticsTracker analytics = (FreeGameAnalytics) ((Lazy) startGameFragment.gameRepository).getValue();
                // Throws NullPointerException if the lazy repository yields null, before any event
                // is logged.
                Objects.requireNonNull(analytics);
                // The game_help event carries an empty parameter map.
                AnalyticsEvent event = new AnalyticsEvent("game_help", kotlin.collections.MapsKt.emptyMap());
                ((ScreenNavigator) analytics.navigator).logEvent(event);
                break;
        }
    }
}
