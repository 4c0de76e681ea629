/*
 * Holds one shared composable lambda that draws a magnifying-glass icon with the content
 * description "Street selection". The lambda is built once during class initialisation from the
 * stateless singleton StreetSelectionTitleContent. Every caller therefore reuses the same instance
 * instead of allocating one per composition.
 */
package addressselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.MagnifyGlassDefaultIcon;

public final class AddressSelectionComposableSingletons {

    /**
     * Built with false as its tracking flag, since the wrapped block is a fixed singleton with
     * nothing captured.
     */
    public static final ComposableLambdaImpl streetSelectionIcon;

    static {
        StreetSelectionTitleContent content = StreetSelectionTitleContent.INSTANCE;
        streetSelectionIcon = new ComposableLambdaImpl(958397734, false, content);
    }

    /**
     * Captures no state, so a single INSTANCE serves every call.
     */
    public static final class StreetSelectionTitleContent implements kotlin.jvm.functions.Function2 {

        public static final StreetSelectionTitleContent INSTANCE = new StreetSelectionTitleContent();

        StreetSelectionTitleContent() {
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Object unit;
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            // Skips drawing only when the mask's low two bits are 2 and the composer allows
            // skipping.
            if ((intValue & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(958397734, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.ComposableSingletons$AddressSelectionBottomSheetKt.lambda$958397734.<anonymous> (AddressSelectionBottomSheet.kt:235)");
                }
                // The icon image is fetched through the composer, so it resolves within the
                // current composition.
                IconKt.Icon("Street selection", null, MagnifyGlassDefaultIcon.getMagnifyGlassDefault(composer), null, 0L, composer, 6, 26);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                unit = kotlin.Unit.INSTANCE;
            } else {
                composer.skipToGroupEnd();
                unit = kotlin.Unit.INSTANCE;
            }
            return unit;
        }
    }
}
