/*
 * Coroutine body that starts playback of a chosen radio station. It first marks the station id as
 * selected through the playback controller. It then maps every station in the given list to a
 * header DTO with TrackMapperKt.toHeaderDto. Finally it queues those DTOs on the playlist source
 * along with that id. invoke creates a fresh copy through create and runs it right away, and the
 * body never suspends.
 */
package app.radio;

import kotlinx.coroutines.CoroutineScope;

import core.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuation.CoroutineContinuation;

import app.collections3.CollectionUtils;
import kotlin.jvm.functions.Function2;
import app.model2.RadioStation;
import app.radio.stations.PlaybackController;

import intrinsics.CoroutineSingletons;

import result.TrackMapperKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "kz.brivarix.player.ui.RadioStationsPlayerViewModel$startRadioPlayback$1", f = "RadioStationsPlayerViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartRadioPlaybackAction extends SuspendLambda implements Function2 {

    public final List<RadioStation> stations;
    public final String stationId;
    public final RadioPlayerViewModel viewModel;

    public StartRadioPlaybackAction(RadioPlayerViewModel radioStationsPlayerViewModel, String str, List<RadioStation> list, CoroutineContinuation<? super StartRadioPlaybackAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = radioStationsPlayerViewModel;
        this.stationId = str;
        this.stations = list;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StartRadioPlaybackAction(this.viewModel, this.stationId, this.stations, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is dropped by create; each call runs on a new instance that carries
        // the same view model, id and list.
        return ((StartRadioPlaybackAction) (Object) create((CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RadioPlayerViewModel radioStationsPlayerViewModel = this.viewModel;
        PlaybackController radioPlaybackController = radioStationsPlayerViewModel.playbackController;
        String str = this.stationId;
        // Selection happens before mapping and queueing, so if either later step throws, the
        // station stays selected.
        radioPlaybackController.station.selectStation(str);
        Iterable iterable = this.stations;
        // Presizes the list through collectionSizeOrDefault, with 10 as the fallback size.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Iterator it = iterable.iterator(); it.hasNext(); ) {
            // Mapping keeps the input order, so the queued tracks follow the station order.
            arrayList.add(TrackMapperKt.toHeaderDto((RadioStation) it.next()));
        }
        // The whole station list is queued, not only the chosen station; the chosen id is passed
        // with it.
        radioStationsPlayerViewModel.playlistSource.queueTracks(str, arrayList);
        return Unit.INSTANCE;
    }
}
