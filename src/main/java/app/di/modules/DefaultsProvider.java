/*
 * Supplies a default value computed on demand, chosen by kind. Kind 0 builds a
 * PricePlanPaymentHolder from the ColorTokens palette. Kind 2 returns
 * MobilePricePlan.socialNetworksUrlsSerializer(). Kind 1, or any other value, returns Unit.
 * Nothing is cached, so every invoke with kind 0 reads the tokens again and creates a new holder.
 */
package app.di.modules;

import my.beeline.hub.data.models.weldetec.constructor.MobilePricePlan;
import tokens.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultsProvider implements Function0 {

    /**
     * Selects the branch in invoke; only 0 and 2 produce something other than Unit.
     */
    public final int kind;

    public DefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // All 47 tokens are read into locals first, because the constructor call below
                // does not pass them in token order.
                long color = ColorTokens.color1;

                long color2 = ColorTokens.color2;
                long color3 = ColorTokens.color3;
                long color4 = ColorTokens.color4;
                long color5 = ColorTokens.color5;
                long color6 = ColorTokens.color6;
                long color7 = ColorTokens.color7;
                long color8 = ColorTokens.color8;
                long color9 = ColorTokens.color9;
                long color10 = ColorTokens.color10;
                long color11 = ColorTokens.color11;
                long color12 = ColorTokens.color12;
                long color13 = ColorTokens.color13;
                long color14 = ColorTokens.color14;
                long color15 = ColorTokens.color15;
                long color16 = ColorTokens.color16;
                long color17 = ColorTokens.color17;
                long color18 = ColorTokens.color18;
                long color19 = ColorTokens.color19;
                long color20 = ColorTokens.color20;
                long color21 = ColorTokens.color21;
                long color22 = ColorTokens.color22;
                long color23 = ColorTokens.color23;
                long color24 = ColorTokens.color24;
                long color25 = ColorTokens.color25;
                long color26 = ColorTokens.color26;
                long color27 = ColorTokens.color27;
                long color28 = ColorTokens.color28;
                long color29 = ColorTokens.color29;
                long color30 = ColorTokens.color30;

                long color31 = ColorTokens.color31;
                long color32 = ColorTokens.color32;
                long color33 = ColorTokens.color33;
                long color34 = ColorTokens.color34;
                long color35 = ColorTokens.color35;
                long color36 = ColorTokens.color36;
                long color37 = ColorTokens.color37;
                long color38 = ColorTokens.color38;
                long color39 = ColorTokens.color39;
                long color40 = ColorTokens.color40;
                long color41 = ColorTokens.color41;
                long color42 = ColorTokens.color42;

                long color43 = ColorTokens.color43;
                long color44 = ColorTokens.color44;
                long color45 = ColorTokens.color45;
                long color46 = ColorTokens.color46;
                long color47 = ColorTokens.color47;
                // The holder receives 48 colours from the 47 tokens. color1 is passed first and
                // again right after color19, and color35 sits ahead of color30. The holder's
                // parameter order therefore does not follow the token numbering, and any edit to
                // this list must keep those positions.
                return new PricePlanPaymentHolder(
                        color, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, color15, color16, color17, color18, color19, color, color20, color21, color22, color23, color24, color25, color26, color27, color28, color29, color35, color30, color31, color32, color33, color34, color36, color37, color38, color39, color40, color41, color42, color43, color44, color45, color46, color47);
            case 1:
                // Kind 1 does nothing and yields Unit, the same as an unknown kind.
                return Unit.INSTANCE;
            case 2:
                return MobilePricePlan.socialNetworksUrlsSerializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
