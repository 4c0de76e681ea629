/*
 * Returns one of several default values, chosen by the variant set at construction; TypographyKt
 * uses variant 0 to get an AlneviaTypography as its local's default.
 */
package app.ui.shimmer;

import androidx.compose.runtime.U0_2;

import com.talvotra.api.ChatEventsManager;
import app.defaults.DefaultValues;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.Subscriptions;

public final class LocalProviderFactory implements Function0 {
    public final int variant;

    public LocalProviderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return new AlneviaTypography(0);
            case 1: {
                ChatEventsManager manager = ChatEventsManager.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2:
                return Subscriptions.createDefault();
            case 3:
                // Variant 3 never yields a value; invoking it always throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 4:
                return DefaultValues.DEFAULT;
            // Any variant outside 0 to 4 falls back to U0_2.a(0).
            default:
                return U0_2.a(0);
        }
    }
}
