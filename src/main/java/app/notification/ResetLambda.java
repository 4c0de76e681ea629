/*
 * Zero-argument callback object whose invoke performs one of five actions selected by kind,
 * casting two untyped fields on each call. The actions are: forwarding a notification's id and
 * button link, resetting a flag and running a view model, launching a news-feed refresh, ending a
 * reorderable drag, or passing a text state's value to a callback. Every branch returns Unit, and
 * a field of the wrong type for its kind fails with ClassCastException.
 */
package app.notification;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import app.colors.StickyNotification;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import feature.NewsFeedSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyItemInfo;

import app.newsfeed.RefreshEffect;

import app.reorderable.ActionRowState;
import reorderable.AutoScroller;
import reorderable.ReorderableController;
import reorderable.SettleAnimation;

import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel;

public final class ResetLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResetLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Passes the model's id and then its button's link to the Function2.
            case 0:
                ((Function2) this.first).invoke(
                    ((StickyNotification.StickyNotificationModel) this.second).id,
                    ((StickyNotification.StickyNotificationModel) this.second).button
                        .link);
                return Unit.INSTANCE;
            // The flag is set to false before run is called, so it is already cleared when run
            // starts.
            case 1:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((SyriTroProcessViewModel) this.first).run();
                return Unit.INSTANCE;
            // Starts RefreshEffect on the given scope without waiting; invoke returns as soon as
            // the coroutine is launched.
            case 2:
                Builders.launch(
                    (CoroutineScope) this.first,
                    null,
                    null,
                    new RefreshEffect((NewsFeedSource) this.second, null),
                    3);
                return Unit.INSTANCE;
            case 3:
                // Ends a drag: settles the dragged item if there is one, then clears the drag state.
                ReorderableController controller = (ReorderableController) this.first;
                ActionRowState actionRowState = controller.state;
                LazyItemInfo itemInfo = actionRowState.draggingItemInfo();
                // With no dragged item, index stays null and no settle animation starts, but the
                // resets below still run.
                Integer index = itemInfo != null ? Integer.valueOf(itemInfo.getIndex()) : null;
                MutableState draggingKey = actionRowState.draggingKey;
                if (index != null) {
                    // The dragging key is copied into settlingKey before draggingKey is cleared
                    // below. The offset is captured while the drag fields still hold their values
                    // and is handed to SettleAnimation as a plain float.
                    Object value = ((SnapshotMutableStateImpl) draggingKey).getValue();
                    ((SnapshotMutableStateImpl) actionRowState.settlingKey).setValue(value);
                    float offset = actionRowState.draggingOffset();
                    CoroutineScope scope = actionRowState.scope;
                    Builders.launch(
                        scope,
                        null,
                        null,
                        new SettleAnimation(actionRowState, offset, null),
                        3);
                }
                ((SnapshotMutableFloatStateImpl) actionRowState.dragOffset).setFloatValue(0.0f);
                ((SnapshotMutableStateImpl) draggingKey).setValue(null);
                ((SnapshotMutableIntStateImpl) actionRowState.dragIndex).setIntValue(0);
                // The auto-scroll job, if any, is cancelled and its target cleared so scrolling
                // stops along with the drag.
                AutoScroller scroller = actionRowState.scroller;
                Job job = scroller.job;
                if (job != null) {
                    job.cancel(null);
                }
                // After these resets, the callback in second runs last, once every drag field is
                // back to its idle value.
                scroller.target = null;
                actionRowState.startOffset = null;
                actionRowState.startItem = null;
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            // Any kind other than 0 to 3: the state's value is cast to String and handed to the
            // Function1.
            default:
                ((Function1) this.first).invoke((String) ((MutableState) this.second).getValue());
                return Unit.INSTANCE;
        }
    }
}
