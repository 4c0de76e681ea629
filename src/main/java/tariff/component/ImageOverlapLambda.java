package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import f0.W_2;

import my.beeline.hub.core.common.UiImage;

import o1.i_2$a_2$d;

import y0.g1_2;

/**
 * Draws one image of an overlap row in one of three ways, chosen by the UiImage subtype.
 */
public final class ImageOverlapLambda implements uf.p_2 {
    public final UiImage image;

    public ImageOverlapLambda(UiImage uiImage) {
        this.image = uiImage;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int flags = ((Number) changedFlags).intValue();
        // Skips the work only when the low bits are 2 (nothing changed) and the composer allows
        // skipping.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1957980214, flags, -1, "my.beeline.hub.ui.tariff.component.ImageOverlapRow.<anonymous>.<anonymous>.<anonymous> (TariffCard.kt:154)");
            }
            UiImage uiImage = this.image;
            boolean isIllustration = uiImage instanceof UiImage.Illustration;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            if (isIllustration) {
                // Each branch opens its own group so the slot table stays consistent when the
                // image type changes.
                composer.startReplaceGroup(237794480);
                g1_2.b(((UiImage.Illustration) uiImage).imageVector, androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f), 0L, composer, 432, 8);
                composer.endReplaceGroup();
            } else if (uiImage instanceof UiImage.Res) {
                composer.startReplaceGroup(238084609);
                W_2.a(w1.c_2.a(((UiImage.Res) uiImage).resId, composer, 0), null, androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f), null, null, 0.0f, null, composer, 432, 120);
                composer.endReplaceGroup();
            } else {
                // A subtype other than Illustration, Res or Url is an error.
                if (!(uiImage instanceof UiImage.Url)) {
                    throw F1.t_2.m(composer, 423311676);
                }
                composer.startReplaceGroup(238393772);
                String url = ((UiImage.Url) uiImage).url;
                Modifier modifier = androidx.compose.foundation.layout.f_2.d(modifierCompanion, 1.0f);
                i_2$a_2$d contentScale = o1.i_2.a_2.b;
                // The URL is loaded with a local drawable as placeholder and is scaled by
                // contentScale.
                coil.compose.c_2.a(url, null, modifier, w1.c_2.a(2131231732, composer, 0), null, null, null, contentScale, 0.0f, 0, composer, 432, 6, 64496);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped case: the content already composed is kept.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
