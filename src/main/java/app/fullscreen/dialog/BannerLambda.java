/*
 * Restart lambda that calls BannerDialogKt.Banner again with the captured click handler, action
 * handler and banner each time Compose re-enters this scope. The changed value passed to invoke is
 * read and discarded.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import my.beeline.hub.data.models.BannerResponse;

public final class BannerLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onClick;

    public final kotlin.jvm.functions.Function0 onAction;

    public final BannerResponse banner;
    public final int changedFlags;

    public BannerLambda(kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function0 onAction, BannerResponse banner, int changedFlags) {
        this.onClick = onClick;
        this.onAction = onAction;
        this.banner = banner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The flags captured from the first call are reused with their lowest bit set and
        // normalised by updateChangedFlags, instead of the changed value supplied to invoke.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BannerDialogKt.Banner(this.onClick, this.onAction, this.banner, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
