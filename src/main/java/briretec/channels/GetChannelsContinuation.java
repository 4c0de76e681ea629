/*
 * Suspension frame for loader.loadChannels that stores the resumed result and re-enters
 * loadChannels with itself.
 */
package briretec.channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.channels.domain.ChannelsInteractor", f = "ChannelsInteractor.kt", l = 24, m = "getChannels")
public final class GetChannelsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelsLoader loader;

    public GetChannelsContinuation(ChannelsLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as being resumed, so loadChannels
        // continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadChannels(this);
    }
}
