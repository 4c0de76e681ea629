/*
 * Holds every argument of one call to ContentLambdaKt.content so that the same call can be made
 * again later with identical values. invoke receives only the composer and a changed argument it
 * ignores. It rebuilds the flags from the stored ones and forwards everything else unchanged.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lambda.CalendarModel;
import lists.ListScrollController;
import holders.ModifierHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ContentLambda implements Function2 {

    public final ListScrollController listState;
    public final Long startValue;
    public final Long endValue;
    public final Function2 onChange;
    public final Function1 onDismiss;
    public final CalendarModel colors;
    public final ModifierHolder modifier;
    public final GenderLambda theme;
    public final ContentConfig config;
    public final BirthDateLambda options;
    /**
     * These are the flags the first call received; each later invoke reuses them instead of the
     * changed value passed in.
     */
    public final int changedFlags;

    public ContentLambda(
            ListScrollController listState,
            Long startValue,
            Long endValue,
            Function2 onChange,
            Function1 onDismiss,
            CalendarModel colors,
            ModifierHolder modifier,
            GenderLambda theme,
            ContentConfig config,
            BirthDateLambda options,
            int changedFlags
    ) {
        this.listState = listState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.modifier = modifier;
        this.theme = theme;
        this.config = config;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // ORs in the lowest bit before the flags go through updateChangedFlags, so each re-run
        // starts from the stored flags plus that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BirthDateLambda options = this.options;
        // The argument order must match the content signature exactly, with the composer and the
        // rebuilt flags last; the stored fields are passed through as they are.
        ContentLambdaKt.content(
                listState,
                startValue,
                endValue,
                onChange,
                onDismiss,
                colors,
                modifier,
                theme,
                config,
                options,
                composerObj,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
