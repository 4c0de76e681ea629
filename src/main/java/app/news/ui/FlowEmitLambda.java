/*
 * Combines two unrelated jobs behind one two-argument function. For id 0 and any value other than
 * 1 it renders a shimmer placeholder, a news item or a messages item, from a captured Modifier.
 * For id 1 it acts as a fold step over a coroutine context: it counts elements that match the
 * FlowScope's context and throws if the emitting coroutine is not a descendant of the collecting
 * one.
 */
package app.news.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import runtime.CoroutineElement;
import runtime.CoroutineNode;
import runtime.Job;

import flow.FlowScope;

import app.coroutines2.ContinuationScope;

import kotlin.coroutines.CoroutineContext;

import app.notifications.category.NotificationCategoryContentKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class FlowEmitLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The only constructor that selects branch 1; the FlowScope's context is what each element is
     * compared against.
     */
    public /* synthetic */ FlowEmitLambda(FlowScope flowScope) {
        this.$r8$classId = 1;
        this.f$0 = flowScope;
    }

    public /* synthetic */ FlowEmitLambda(Modifier modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier2 = (Modifier) this.f$0;
                NewsItemKt.NewsShimmerItem(modifier2, composer, i);
                return Unit.INSTANCE;
            case 1:
                // Here obj is the running count and obj2 the next context element, so this branch
                // works as a fold accumulator.
                int intValue = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element element2 = ((FlowScope) this.f$0).context.get(key);
                if (key != CoroutineElement.Key.INSTANCE) {
                    if (element != element2) {
                        // A non-job element that differs from the collector's makes the count
                        // Integer.MIN_VALUE; a match adds 1, e.g. count 2 becomes 3.
                        return Integer.MIN_VALUE;
                    }
                    return intValue + 1;
                }
                // For the job key, coroutineElement is the collector's element and
                // coroutineElement2 starts as the emitter's.
                CoroutineElement coroutineElement = (CoroutineElement) element2;
                CoroutineElement coroutineElement2 = (CoroutineElement) element;
                // Walk up the parents of the emitting element until the collector's element or a non-scope is reached
                while (true) {
                    if (coroutineElement2 != null && coroutineElement2 != coroutineElement && (coroutineElement2 instanceof ContinuationScope)) {
                        CoroutineNode parentNode = (CoroutineNode) Job.parentHandle.get((ContinuationScope) coroutineElement2);
                        coroutineElement2 = parentNode != null ? parentNode.getParent() : null;
                    } else {
                        break;
                    }
                }
                // Stopping anywhere other than the collector's element, including at null, means
                // the emission came from outside it.
                if (coroutineElement2 != coroutineElement) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + coroutineElement2 + ", expected child of " + coroutineElement + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // When the collector has no element for this key the count is returned unchanged,
                // since there was nothing to match.
                return coroutineElement != null ? intValue + 1 : intValue;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.f$0;
                NotificationCategoryContentKt.MessagesItemShimmer(modifierCompanion, composer2, i);
                return Unit.INSTANCE;
        }
    }
}
