/*
 * Turns each combined emission of station list, selected id and playing flag into a RadioState.
 * invoke stores the three values in a new instance that carries the given continuation, then runs
 * invokeSuspend on it. invokeSuspend looks for the first station whose id equals the selected id
 * and never suspends.
 */
package app.radio;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;
import app.model2.RadioStation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "kz.brivarix.player.ui.RadioStationsPlayerViewModel$radioStationScreenFlow$1", f = "RadioStationsPlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RadioStationScreenFlowCollector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {


    public RadioStationScreenFlowCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public List stations;

    public String selectedId;

    public boolean isPlaying;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        String str = (String) obj2;
        // Unboxing throws NullPointerException if the playing value arrives as null.
        boolean z = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        RadioStationScreenFlowCollector radioStationsPlayerViewModel = new RadioStationScreenFlowCollector(4, continuation);
        radioStationsPlayerViewModel.stations = list;
        radioStationsPlayerViewModel.selectedId = str;
        radioStationsPlayerViewModel.isPlaying = z;
        return radioStationsPlayerViewModel.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.stations;
        String str = this.selectedId;
        boolean z = this.isPlaying;
        // Linear search: with stations A and B and selectedId "B", the loop stops at B. A null or
        // unknown id ends the loop with selected set to null.
        Iterator it = list.iterator();
        Object selected;
        while (true) {
            if (!it.hasNext()) {
                selected = null;
                break;
            }
            selected = it.next();
            if (((RadioStation) selected).getId().equals(str)) {
                break;
            }
        }
        // The list and the flag pass through unchanged; only the selected station is derived.
        return new RadioState(list, (RadioStation) selected, z);
    }
}
