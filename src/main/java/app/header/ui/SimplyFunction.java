/*
 * Function1 whose action is chosen by kind; target and extra are cast to that kind's types when
 * invoked. Kind 0 stores a Boolean in a MutableState and forwards it to a Context that is a
 * HandlerEntry, the live counterpart of ContextDisposable kind 0. Kind 1 queries watched stories
 * from a RoomDatabase argument, and kind 2 maps an error through
 * PricePlanConstructorViewModel.mapMnpError. Any other kind fetches service history details for
 * the id held by a ListViewModel.
 */
package app.header.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.analytics3.AnalyticsTracker;
import app.dortedor.details.ListViewModel;
import app.devicedata.HandlerEntry;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.utils.Event;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;
import my.beeline.hub.data.stories.room.dao.StoryDao_Impl;
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel;

import java.util.List;

public final class SimplyFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The parameter order differs from the field order: target comes first and kind second.
     */
    public SimplyFunction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Boolean value = (Boolean) obj;
                // Unboxing happens before the state is set, so a null argument throws
                // NullPointerException and leaves the state unchanged.
                boolean booleanValue = value;
                ((MutableState) this.extra).setValue(value);
                Context context = (Context) this.target;
                HandlerEntry handler;
                if (context instanceof HandlerEntry) {
                    handler = (HandlerEntry) context;
                } else {
                    handler = null;
                }
                if (handler != null) {
                    handler.handle(booleanValue);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.extra;
                RoomDatabase database = (RoomDatabase) obj;
                return StoryDao_Impl.queryWatchedStories((String) this.target, list, database);
            case 2:
                AnalyticsTracker.AnalyticsEvent event = (AnalyticsTracker.AnalyticsEvent) this.extra;
                Throwable error = (Throwable) obj;
                return PricePlanConstructorViewModel.mapMnpError((PricePlanConstructorViewModel) this.target, event, error);
            default:
                Event historyEvent = (Event) obj;
                // The id is read when invoke runs, not when the function is built, so later
                // changes to historyItemId are picked up.
                long historyItemId = ((ListViewModel) this.extra).historyItemId;
                return ((DorteDorRepository) this.target).getServiceHistoryDetails(historyItemId);
        }
    }
}
