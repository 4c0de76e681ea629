/*
 * Composable body that blends two text styles by an animated weight, optionally recolors the
 * result, and passes it with the animated container color and a remembered decoration lambda to
 * BaseItemBinding.decoration.
 */
package app.lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import animation.TransitionModel;
import kotlin.jvm.functions.Function2;
import graphics.Color2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import text.TextStyleLerp;

public final class TextFieldBoxLambda implements Function2 {
    public final TextStyle outerModifier;
    public final TextStyle innerModifier;
    /**
     * Read on each run as a Number; 0 picks the outer style, 1 the inner one.
     */
    public final TransitionModel.AnimatedValue animatedWeight;
    public final TransitionModel.AnimatedValue containerColor;
    /**
     * When true, the blended style's color is replaced from borderColor.
     */
    public final boolean applyColor;
    public final TransitionModel.AnimatedValue borderColor;
    public final composables.ComposableLambda content;
    public final TextFieldDecorator decorator;

    public TextFieldBoxLambda(TextStyle outerModifier, TextStyle innerModifier, TransitionModel.AnimatedValue animatedWeight, TransitionModel.AnimatedValue containerColor, boolean applyColor, TransitionModel.AnimatedValue borderColor, composables.ComposableLambda content, TextFieldDecorator textFieldDecorator) {
        this.outerModifier = outerModifier;
        this.innerModifier = innerModifier;
        this.animatedWeight = animatedWeight;
        this.containerColor = containerColor;
        this.applyColor = applyColor;
        this.borderColor = borderColor;
        this.content = content;
        this.decorator = textFieldDecorator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The group runs unless the low two bits of changed are binary 10; changed = 2 skips,
        // changed = 3 runs.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.l("androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:139)", -1076580032, changed, -1);
            }
            float weight = ((Number) this.animatedWeight.getValue()).floatValue();
            // With weight 0.5 the style lies halfway between outer and inner.
            TextStyle modifier = TextStyleLerp.lerp(this.outerModifier, this.innerModifier, weight);
            if (this.applyColor) {
                // The current borderColor value is the first argument of the copy.
                modifier = TextStyle.copy(modifier, ((Color2) this.borderColor.getValue()).value, 0L, null, null, 0L, 0L, null, null, 16777214);
            }
            // The decoration lambda is remembered with key 1157484991, the same key
            // TextFieldDecorationLambda traces with, so one instance serves across recompositions.
            BaseItemBinding.decoration(((Color2) this.containerColor.getValue()).value, modifier, ComposableLambdaKt.rememberComposableLambda(1157484991, true, new TextFieldDecorationLambda(this.content, this.decorator), composer, 54), composer, 384);
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.k();
            }
        } else {
            // Skipping keeps the previous output for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
