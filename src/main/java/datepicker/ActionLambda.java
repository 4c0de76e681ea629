/*
 * A callback whose behavior depends on kind, with two Object slots cast per branch. Kind 0 reports
 * a date range, 1 forwards an element action, and 2 tracks an analytics event and then opens a
 * deeplink. Kind 3 launches a contact submit coroutine, 4 emits click data for an event, and any
 * other kind forwards a selected number. The constructor takes (first, kind, second), unlike the
 * field order. Every branch returns Unit, and branch 1 and the default branch do nothing when
 * their input is null.
 */
package datepicker;

import app.screens3.SuperPowerAnalytics;
import androidx.compose.runtime.h0_2;
import kotlin.Lazy;
import base.Pair2;
import base.Unit;
import app.collections3.MapUtils;
import common.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import obtetec.screens.ContactSubmitCoroutine;
import app.fullscreen.dialog.FullscreenDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modules.FieldDescriptor;
import app.popup.ModalSheetState;
import navigation4.Router;
import app.sport.model.TalroVoEvent;
import my.beeline.hub.coredata.models.SuperPowerBanner;
import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;
import my.beeline.hub.sdd.Element;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Both dates are read from the picker's field state when the click happens, so the
                // callback receives the selection as it is at that moment.
                FieldDescriptor state = ((DatePickerState) second).state;
                Long start = state.startDate();
                Long end = state.endDate();
                ((Function2)first).invoke(start, end);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 dateSelect = (Function1)first;
                // A null first slot means there is no listener, and the click is then ignored.
                if (dateSelect != null) {
                    dateSelect.invoke(((Element)second).getAction());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                FullscreenDialogFragment fragment = (FullscreenDialogFragment)first;
                // Both fragment fields are Lazy, so the analytics object and the router are
                // resolved through getValue when the click happens.
                SuperPowerAnalytics superPowerAnalytics = (SuperPowerAnalytics)((Lazy)fragment.repository).getValue();
                String phoneNumber = superPowerAnalytics.preferences.getPhoneNumber();
                superPowerAnalytics.trackEvent("superpowers_download_app", MapUtils.mapOf(new Pair2("account", phoneNumber)));
                Router router = (Router)((Lazy)fragment.preferences).getValue();
                // The banner may be null. In that case target stays null, and the router still
                // navigates to a deeplink screen with a null url.
                SuperPowerBanner value = (SuperPowerBanner)((h0_2)second).getValue();
                Object target = null;
                String url = null;
                if (value != null) {
                    SuperPowerBanner.Action action = value.getAction();
                    if (action != null) {
                        url = action.getUrl();
                    }
                    target = url;
                }
                router.navigate(new RootDeeplinkScreen((String)target, null));
                return Unit.INSTANCE;
            }
            case 3: {
                // launch$default with mask 3 keeps the default context and start mode. The
                // coroutine runs in first's scope and outlives this call.
                CoroutineBuilders.launch$default((CoroutineScope)first, null, null, new ContactSubmitCoroutine((ModalSheetState)second, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onClick = (Function1)first;
                String eventUrl = ((TalroVoEvent)second).eventUrl;
                NavigationSource source = NavigationSource.PRODUCT_ITEM;
                // Mask 252 (binary 11111100) keeps the defaults for the six trailing ClickData
                // arguments, so only the url and the source are set.
                onClick.invoke(new ClickData(eventUrl, source, null, null, null, null, null, null, 252, null));
                return Unit.INSTANCE;
            }
            default: {
                Long selected = (Long)((h0_2)first).getValue();
                if (selected != null) {
                    // The Long is narrowed with an int cast, so values outside the int range wrap
                    // around. For example, 4294967297 becomes 1.
                    Integer selectedInt = Integer.valueOf((int)selected.longValue());
                    ((Function1)second).invoke(selectedInt);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
