package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import syritro.block.BlockScreenActions;
import syritro.block.BlockScreenSingletons;
import syritro.block.SyriTroBlockViewModel;
import app.settings.ButtonSettings;
import designsystem.buttons.InitiumIconButtonKt;
import identification.start.BackClickRef;

// Composable-лямбда с двумя вариантами: содержимое выбираемой карточки
// или кнопка "назад" экрана блокировки диагностики фикс. интернета.
public final class CardContentComposable implements uf.p_2 {
    public final int mode;
    public final Object model;

    public CardContentComposable(int mode, Object model) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public Object invoke(Object o, Object p) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) o;
                int b = ((Number) p).intValue();
                // A low-bit value of 2 means nothing changed; the body is skipped only when the
                // composer also allows skipping.
                if ((b & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(696637406, b, -1, "my.beeline.hub.ui.weldetec.constructor.fmc.component.SelectableCard.<anonymous> (CommonComponents.kt:92)");
                    }

                    // Рендерим содержимое карточки
                    CommonComponentsKt.cardContent((ButtonSettings) model, composer, 0);

                    // Tracing end is paired with the start above and guarded by the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) o;
                int b2 = ((Number) p).intValue();
                if ((b2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(759857243, b2, -1, "my.beeline.android.syritro.features.block.ui.WeldeTecDiagnosticsBlockScreen.<anonymous>.<anonymous> (WeldeTecDiagnosticsBlockScreen.kt:56)");
                    }

                    // Запоминаем ссылку на onBackPressed модели, пока модель не сменится
                    composer2.startReplaceGroup(5004770);
                    SyriTroBlockViewModel viewModel = (SyriTroBlockViewModel) model;
                    // A new back reference is built only when the view model changes or nothing is
                    // remembered yet, so the button keeps a stable lambda between recompositions.
                    boolean changed = composer2.changed(viewModel);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        BackClickRef ref = new BackClickRef(0, viewModel, BlockScreenActions.class, "onBackPressed", "onBackPressed()V", 0, 7);
                        composer2.updateRememberedValue(ref);
                        remembered = ref;
                    }
                    kotlin.reflect.KFunction onBackPressed = (kotlin.reflect.KFunction) remembered;
                    // Closes the group opened before the remember block.
                    composer2.endReplaceGroup();

                    // Рендерим кнопку-иконку с лямбдой
                    InitiumIconButtonKt.InitiumIconButton(
                            (uf.a_2) onBackPressed,
                            null,
                            false,
                            null,
                            BlockScreenSingletons.blockScreenLambda,
                            composer2,
                            24576,
                            14
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
