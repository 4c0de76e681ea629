/*
 * Runs one of five no-argument actions chosen by kind, casting the stored target and argument to
 * the types that kind expects. Kind 0 opens a connection through the target and returns it. The
 * other kinds hand a value to the target and return Unit.
 */
package app.coroutines;

import app.games2.Game;
import app.main.navigation.MainScreenProvider;
import navigation4.Router;

import kotlin.Unit;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.data.NavigationSource;
import my.beeline.selfservice.entity.Dictionary;

public final class ActionInvoker implements uf.a_2 {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * The caller must pair kind with a target and argument of the types cast below, or invoke
     * throws ClassCastException.
     */
    public ActionInvoker(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                O4.a_2 connection = ((androidx.room.a_2.a_3) this.target).a((String) this.argument);
                // Switch the freshly opened connection to read-only mode.
                j3.b_2.c("PRAGMA query_only = 1", connection);
                return connection;
            case 1:
                ((Router) this.target).replaceWith(((MainScreenProvider) this.argument).getScreen());
                return Unit.INSTANCE;
            case 2:
                ((uf.l_2) this.target).invoke((Dictionary) this.argument);
                return Unit.INSTANCE;
            case 3:
                Game item = (Game) this.argument;
                final String id = item.id;
                // Builds the click data from the game's deeplink, id and tracking ids, with
                // PRODUCT_ITEM as the source.
                final ClickData data = new ClickData(item.deeplink, NavigationSource.PRODUCT_ITEM, id, null, item.campaignId, item.flowExecutionId, item.activityId, item.responseActivityId, 8, null);
                ((uf.l_2) this.target).invoke(data);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, including negative ones, so the argument must
            // then be a String.
            default:
                ((uf.l_2) this.target).invoke((String) this.argument);
                return Unit.INSTANCE;
        }
    }
}
