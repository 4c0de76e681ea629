/*
 * Compose content lambda that draws one of two images from a boolean flag. For true it builds an
 * image request carrying a repeat-count parameter of 0 and renders it with the stored modifier and
 * a painter resource. For false it draws that same painter resource through Icon with the same
 * modifier. Each branch sits in its own replace group, and trace events bracket the body only
 * while tracing is active.
 */
package app.counteroffer;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import f0.IconComponent;

import kotlin.Unit;

import Q5.ImageRequest;
import Q5.Parameters;

import kotlin.jvm.functions.Function3;

import w1.ImageResources;

public final class AnimatedContentContent implements Function3 {
    public final Context context;
    public final Modifier modifier;

    public AnimatedContentContent(Context context, Modifier modifier) {
        this.context = context;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller passes no change information for the flag, compare it with the last
        // composition and record 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Skips the body only when the flags report the input unchanged and the composer allows
        // skipping; otherwise it runs the whole branch.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960400205, intValue, -1, "my.beeline.hub.ui.tariff.counteroffer.AnimatedContentWrapper.<anonymous>.<anonymous> (CounterOfferContent.kt:143)");
            }
            // Each branch has its own replace group key, so switching the flag replaces the
            // previous branch's slots instead of reusing them.
            if (booleanValue) {
                composer.startReplaceGroup(1789684240);
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(this.context);
                imageRequestBuilder.c = 2131231134;
                // Repeat count 0 for the animated image, keyed by its string form in the memory cache
                Integer repeatCount = 0;
                String memoryCacheKey = repeatCount.toString();
                // The parameters builder is created lazily and stored back, so later entries go
                // into the same map.
                Parameters.Builder parametersBuilder = imageRequestBuilder.o;
                if (parametersBuilder == null) {
                    parametersBuilder = new Parameters.Builder();
                    imageRequestBuilder.o = parametersBuilder;
                }
                Parameters.Entry entry = new Parameters.Entry(repeatCount, memoryCacheKey);
                parametersBuilder.a.put("coil#repeat_count", entry);
                coil.compose.c_2.a(imageRequestBuilder.build(), null, this.modifier, ImageResources.painterResource(2131231022, composer, 0), null, null, null, null, 0.0F, 0, composer, 432, 0, 65520);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1790127199);
                IconComponent.Icon(ImageResources.painterResource(2131231022, composer, 0), null, this.modifier, null, null, 0.0F, null, composer, 432, 120);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
