/*
 * Draws the offers screen as one composable body: a lazy list that fills the available size,
 * painted with the theme's base primary background, with padding of 16 on every side and a gap of
 * 16 between items. The five captured values are used only to build the list's content callback,
 * an AddAccountClickListener. That listener is cached in the composition and rebuilt whenever any
 * one of the captured values reports a change. Every path returns Unit.
 */
package agnostic;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

import app.theme.colors.MainColors;
import theme2.AppColors;
import theme2.BrushStyle;
import theme2.FillModifiers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

import kotlinx.coroutines.CoroutineScope;
import agnostic2.DefaultAgnosticComponent;

import app.popup.ModalSheetState;

import app.dashboard.SpecialOffer2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AgnosticContent implements Function2 {
    /**
     * These are set once by the constructor and handed unchanged to the cached listener. By what
     * the constructor stores, $callbacks holds the coroutine scope and $router holds the sheet
     * state.
     */
    public final MutableState $listState;
    public final List<SpecialOffer2> $items;
    public final DefaultAgnosticComponent $uiState;
    public final CoroutineScope $callbacks;
    public final ModalSheetState $router;

    public AgnosticContent(ModalSheetState modalSheetState, CoroutineScope coroutineScope, MutableState listState, List list, DefaultAgnosticComponent defaultAgnosticComponent) {
        this.$listState = listState;
        this.$items = list;
        this.$uiState = defaultAgnosticComponent;
        this.$callbacks = coroutineScope;
        this.$router = modalSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the incoming flag equal 2 and the composer allows skipping,
        // nothing is emitted and the earlier output of this group is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1012324029, intValue, -1, "my.beeline.hub.feature.agnostic.presentation.AgnosticContent.<anonymous> (AgnosticContent.kt:71)");
            }
            Modifier sizeModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The theme colors are read inside their own replace group and between trace calls, so
            // this read occupies one fixed place in the composition.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = (MainColors) composer.consume(AppColors.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Only the base level of the primary background is used, and it becomes a solid brush
            // over the full-size modifier.
            long backgroundColor = mainColors.background.primary.levels.base;
            Modifier backgroundModifier = FillModifiers.applyFill(sizeModifier, new BrushStyle.Solid(backgroundColor));
            // The same value of 16 is used for all four paddings and for the item spacing.
            float f = 16;
            PaddingValues paddingValues = new PaddingValues(f, f, f, f);
            Arrangement.HorizontalOrVertical spacing = Arrangement.spacedBy(f);
            composer.startReplaceGroup(-1224400529);
            MutableState listState = this.$listState;
            // The checks are combined with a non-short-circuit OR, so every captured value is
            // compared by the composer on each pass, even after an earlier one has already
            // changed.
            boolean listStateChanged = composer.changedInstance(listState);
            List<SpecialOffer2> items = this.$items;
            boolean itemsChanged = listStateChanged | composer.changed(items);
            DefaultAgnosticComponent defaultAgnosticComponent = this.$uiState;
            boolean callbacksChanged = itemsChanged | composer.changed(defaultAgnosticComponent) | composer.changed(this.$callbacks);
            ModalSheetState modalSheetState = this.$router;
            boolean invalid = callbacksChanged | composer.changed(modalSheetState);
            Object objY = composer.rememberedValue();
            // A new listener is built on the first composition, when the slot is empty, or when
            // any input changed. Otherwise the remembered instance is reused, so the list sees the
            // same callback object across recompositions.
            if (invalid || objY == Composer.Companion.getEmpty()) {
                CoroutineScope coroutineScope = this.$callbacks;
                AddAccountClickListener addAccountClickListener = new AddAccountClickListener(modalSheetState, coroutineScope, listState, items, defaultAgnosticComponent);
                composer.updateRememberedValue(addAccountClickListener);
                objY = addAccountClickListener;
            }
            Function1 function1 = (Function1) objY;
            composer.endReplaceGroup();
            // The cached listener becomes the list's content callback, and the other optional
            // slots are left null or false.
            LazyListKt.LazyList(backgroundModifier, null, paddingValues, false, spacing, null, null, false, null, function1, composer, 24960, 490);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
