/*
 * Forwards a composable call to ChangePasswordViewModel.Content. The call carries the header
 * component, the modifier, two M_2 values, a j0_2$a value and a b_2 value, all captured at
 * construction. The incoming flags argument is only cast and null-checked. Instead, the stored
 * flags with their lowest bit set are passed through B_2.t before the call.
 */
package app.di13;

import Y0.M_2;
import Y0.j0_2$a;

import Tg.B_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import L0.b_2;

import my.beeline.hub.feature.header.api.HeaderComponent;

import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {

    public final ChangePasswordViewModel viewModel;
    public final HeaderComponent headerComponent;
    public final androidx.compose.ui.e_2 modifier;
    public final M_2 titleStyle;
    public final M_2 subtitleStyle;
    public final j0_2$a textStyle;
    public final b_2 background;
    /**
     * Stored once and reused on every invoke, so each call reports the same flags regardless of
     * its second argument.
     */
    public final int changedFlags;

    public HeaderContent(ChangePasswordViewModel viewModel, HeaderComponent headerComponent, androidx.compose.ui.e_2 owner, M_2 color, M_2 color2, j0_2$a composerKtTextStyle, b_2 composableLambda, int i) {
        this.viewModel = viewModel;
        this.headerComponent = headerComponent;
        this.modifier = owner;
        this.titleStyle = color;
        this.subtitleStyle = color2;
        this.textStyle = composerKtTextStyle;
        this.background = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int i = B_2.t(changedFlags | 1);
        j0_2$a textStyle = this.textStyle;
        b_2 background = this.background;
        // The arguments reach Content in the same order the constructor received them.
        viewModel.Content(headerComponent, modifier, titleStyle, subtitleStyle, textStyle, background, composer, i);
        return Unit.INSTANCE;
    }
}
