/*
 * Returns a value chosen by index and keeps no other state: Unit for 0 and 2, a new
 * MaterialTypography built from the typography token styles for 1, MobilePricePlan's child
 * serializers for 3, and the QR scanner fragment's view-model parameters for any other index. Each
 * index-1 call builds a new MaterialTypography object, so repeated calls return distinct
 * instances.
 */
package app.callbacks2;

import app.di.modules.MaterialTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import my.beeline.hub.data.models.weldetec.offer.MobilePricePlan;
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment;
import androidx.compose.ui.text.TextStyle;
import ui.theme.TypographyTokens;

public final class FeatureSupplier implements Function0 {
    public final int index;

    public FeatureSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 3, such as 4 or -1, reaches the default branch.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    // The styles are read in display, headline, title, body and label order, large
                    // to small within each, which is the order the constructor receives them in
                    // both halves.
                    TextStyle displayLarge = TypographyTokens.displayLarge;
                    TextStyle displayMedium = TypographyTokens.displayMedium;
                    TextStyle displaySmall = TypographyTokens.displaySmall;
                    TextStyle headlineLarge = TypographyTokens.headlineLarge;
                    TextStyle headlineMedium = TypographyTokens.headlineMedium;
                    TextStyle headlineSmall = TypographyTokens.headlineSmall;
                    TextStyle titleLarge = TypographyTokens.titleLarge;
                    TextStyle titleMedium = TypographyTokens.titleMedium;
                    TextStyle titleSmall = TypographyTokens.titleSmall;
                    TextStyle bodyLarge = TypographyTokens.bodyLarge;
                    TextStyle bodyMedium = TypographyTokens.bodyMedium;
                    TextStyle bodySmall = TypographyTokens.bodySmall;
                    TextStyle labelLarge = TypographyTokens.labelLarge;
                    TextStyle labelMedium = TypographyTokens.labelMedium;
                    TextStyle labelSmall = TypographyTokens.labelSmall;
                    // The same fifteen styles are passed twice.
                    return new MaterialTypography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                            headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                            labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge,
                            headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium,
                            bodySmall, labelLarge, labelMedium, labelSmall);
                }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return MobilePricePlan.childSerializers();
            default:
                return QRScannerFragment.createViewModelParams();
        }
    }
}
