package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import my.beeline.hub.data.models.BannerResponse;

/**
 * Restart lambda for BannerDialog that replays the stored arguments.
 */
public final class BannerLambda implements uf.p_2 {
    public final uf.l_2 onClick;

    public final uf.a_2 onAction;

    public final BannerResponse banner;
    public final int changedFlags;

    public BannerLambda(uf.l_2 onClick, uf.a_2 onAction, BannerResponse banner, int changedFlags) {
        this.onClick = onClick;
        this.onAction = onAction;
        this.banner = banner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Forces the low bit of the flags captured from the first call; the changed value passed
        // at recomposition is ignored.
        int updateChangedFlags = Tg.B_2.t(this.changedFlags | 1);
        BannerDialogKt.BannerDialog(this.onClick, this.onAction, this.banner, composer, updateChangedFlags);
        return gf.A_2.a;
    }

}
