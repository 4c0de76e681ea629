/*
 * Acts as one click listener for several screens. The kind given at construction selects a branch,
 * and target is cast to the type that branch expects, so each kind must be paired with the
 * matching object or the cast throws. Kinds 1 to 3 hand the click to static handlers, kind 0
 * launches a view intent, kind 4 opens a game or goes back, and any other kind posts a click
 * event.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.P_2;

import app.game.play.FreeGameAnalytics;
import app.helper.HelperService;
import my.beeline.hub.utils.Event;

import d.i_2;

import app.collections3.x_2;

import kotlin.Lazy;
import kotlin.Unit;

import app.screens3.ScreenNavigator;

import game.ui.flip.MainGameFragment;
import game.ui.start.StartGameFragment;

import my.beeline.hub.game.ui.GameActivity;
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailFragment;
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentFragment;
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity;
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoFragment;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Launches an ACTION_VIEW intent for a fixed web address through the view model's
                // startActivity.
                ChangePasswordViewModel viewModel = (ChangePasswordViewModel) obj;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://halykbank.kz/branches_atm"));
                viewModel.startActivity(intent);
                return;
            case 1:
                CSAOrderContentFragment.handleClick((CSAOrderContentFragment) obj, view);
                return;
            case 2:
                OTPActivity.onResendClick((OTPActivity) obj, view);
                return;
            case 3:
                MNPDeliveryInfoFragment.onSubmitOrderClicked((MNPDeliveryInfoFragment) obj, view);
                return;
            case 4:
                StartGameFragment startGameFragment = (StartGameFragment) obj;
                int index = startGameFragment.selectedIndex;
                // A nonzero selectedIndex opens the game at that index; 0 falls through to the
                // back press below.
                if (index != 0) {
                    HelperService helperService = startGameFragment.binding;
                    // Without a binding the fragment switch is skipped, but the analytics event
                    // below is still sent.
                    if (helperService != null) {
                        GameActivity gameActivity = (GameActivity) helperService.host;
                        MainGameFragment mainGameFragment = new MainGameFragment();
                        mainGameFragment.gameIndex = index;
                        gameActivity.getSupportFragmentManager().V(1, null);
                        gameActivity.replaceFragment(mainGameFragment, false);
                    }
                    // The lazy gameRepository is resolved on first access, then its navigator
                    // receives an open_game event on every nonzero selection.
                    ScreenNavigator navigator = (ScreenNavigator) ((FreeGameAnalytics) ((Lazy) startGameFragment.gameRepository).getValue()).navigator;
                    app.analytics8.Event event = new app.analytics8.Event("open_game", x_2.a);
                    navigator.send(event);
                } else {
                    // getActivity can return null once the fragment is detached, hence the check
                    // before onBackPressed.
                    i_2 activity = startGameFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            // Every kind other than 0 to 4 lands here, so target must be a TicketDetailFragment.
            // postValue hands the event to the main thread, and each click wraps Unit in a new
            // Event.
            default:
                TicketDetailFragment.Companion companion = TicketDetailFragment.Companion;
                TicketDetailFragment fragment = (TicketDetailFragment) obj;
                P_2 liveData = fragment.getViewModel().clickEvent;
                Unit unit = Unit.INSTANCE;
                liveData.postValue(new Event(unit));
                return;
        }
    }
}
