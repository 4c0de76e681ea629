/*
 * Holds the resume state of GamesLookup.fetchGames. When resumed, it stores the incoming result,
 * flags the label and calls fetchGames again with itself, so the lookup can read label and result
 * from this object.
 */
package app.games;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.games.domain.GamesInteractor", f = "GamesInteractor.kt", l = {14}, m = "getGames")
public final class GamesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GamesLookup lookup;

    public GamesContinuation(GamesLookup gamesLookup, ContinuationImpl continuation) {
        super(continuation);
        this.lookup = gamesLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the step number in the
        // low bits; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.lookup.fetchGames(this);
    }
}
