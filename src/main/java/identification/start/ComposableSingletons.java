/*
 * Keeps Compose lambdas that are built once and shared across recompositions of the start
 * identification screen: an empty slot, a left-arrow icon and a progress indicator. Each lambda
 * receives the Composer and a changed-flags integer. It skips its body when the flags and the
 * composer allow it, and otherwise draws its content between optional trace markers.
 * StartScreenContentLambda and StartScreenSectionLambda pass the two stored lambdas into top bar
 * and icon button slots.
 */
package identification.start;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;
import app.designsystem.progressindicator.CircularProgressIndicatorComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable singletons for {@code StartIdentificationScreen}.
 */
public final class ComposableSingletons {
    /**
     * Draws nothing: when it is not skipped it only opens and closes a trace section, so it fills
     * a slot with empty content. The key 719067148 is repeated in the trace call so that the trace
     * event matches this lambda.
     */
    public static final ComposableLambdaImpl emptyBottomBar = new ComposableLambdaImpl(719067148, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    // The body runs unless the low two bits equal 2 and the composer allows
                    // skipping. For flags 2 with skipping on, it jumps to the group end. For flags
                    // 3 (3 & 3 = 3) or 0, it draws.
                    if ((i & 3) != 2 || !composer.getSkipping()) {
                        // The trace calls are guarded so they do nothing when no trace is being
                        // recorded, and the end call below uses the same guard.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(719067148, i, -1, "my.beeline.hub.identification.selfservice.start.ComposableSingletons$StartIdentificationScreenKt.lambda$719067148.<anonymous> (StartIdentificationScreen.kt:68)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // A skipped body must still tell the composer to jump past this group, so
                        // that its position in the slot table stays aligned with the previous
                        // composition.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    /**
     * Draws the outlined left-arrow icon. StartScreenSectionLambda uses it as the content of the
     * icon button whose click calls onFinishedClicked.
     */
    public static final ComposableLambdaImpl topBarActions = new ComposableLambdaImpl(-69976146, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    int i = ((Number) obj2).intValue();
                    if ((i & 3) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-69976146, i, -1, "my.beeline.hub.identification.selfservice.start.ComposableSingletons$StartIdentificationScreenKt.lambda$-69976146.<anonymous> (StartIdentificationScreen.kt:73)");
                        }
                        // The icon vector is fetched through the composer on every composition,
                        // and the two trailing integers are the changed and default masks for
                        // Icon.
                        IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            });

    static {
        // The loading indicator lambda is created but not kept in a field.
        new ComposableLambdaImpl(831464325, false, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Composer composer = (Composer) obj;
                        int i = ((Number) obj2).intValue();
                        // Uses the same skip rule as the stored lambdas, so the indicator is drawn
                        // whenever the flags do not report a skippable state.
                        if ((i & 3) != 2 || !composer.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(831464325, i, -1, "my.beeline.hub.identification.selfservice.start.ComposableSingletons$StartIdentificationScreenKt.lambda$831464325.<anonymous> (StartIdentificationScreen.kt:90)");
                            }
                            // All parameters are defaulted; mask 15 marks the first four as using
                            // their defaults.
                            CircularProgressIndicatorComposable.CircularProgressIndicator(null, null, null, 0.0f, composer, 0, 15);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
    }
}
