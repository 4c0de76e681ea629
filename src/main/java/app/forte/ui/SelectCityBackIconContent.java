/*
 * Draws the city picker's left-arrow icon as a two-argument function of the current composer and
 * its change flags. One shared instance serves every call, and each call returns Unit after either
 * drawing the icon or skipping its group.
 */
package app.forte.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import kotlin.Unit;

public final class SelectCityBackIconContent implements Function2 {
    /**
     * Built once when the class loads; the class keeps no fields, so one copy serves all callers.
     */
    public static final SelectCityBackIconContent Instance;

    static {
        Instance = new SelectCityBackIconContent();
    }

    public SelectCityBackIconContent() {
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer)obj;
        // The flags arrive boxed. Their low two bits drive the skip check: flags of 2 with a
        // skipping composer skip the group, while flags of 0 draw the icon.
        int changedFlags = ((Number)obj2).intValue();
        // Skips drawing when the flags report no change and the composer allows skipping.
        if((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if(ComposerKt.isTraceInProgress()) {
                // Each trace start is paired with the end below, and both run only while a trace
                // is in progress.
                ComposerKt.traceEventStart(2003284414, changedFlags, -1, "my.beeline.hub.feature.forteCard.impl.ui.ComposableSingletons$SelectCityScreenKt.lambda$2003284414.<anonymous> (SelectCityScreen.kt:43)");
            }
            // Draws the left arrow icon; the other arguments keep their defaults.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 0x1A);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // Skipping leaves the icon as it was last drawn instead of drawing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
