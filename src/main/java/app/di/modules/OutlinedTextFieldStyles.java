/*
 * Draws the outlined variant of a text field in two composable steps. drawContainer paints the
 * animated border and container background. decorationBox measures the value text and hands the
 * label, icons, colours and padding to ScaleConstants.decorate. Both build dirty flags from which
 * arguments changed, skip the body when nothing relevant changed, and fill in defaults before
 * doing the work. Both then register a restart object that calls the method again with the same
 * arguments. The float constants include the default border thicknesses in dp.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.events2.EventChannel;
import app.lambda.CapturedFunction;
import internal.FieldStyle;
import app.lambda.ScaleConstants;
import input.MeasuredText;
import input.TextMeasureFactory;
import app.ui.ArrayIterators;
import ui.theme.MotionScheme;
import settings2.SettingsHelper;
import text.AnnotatedText;
import transitions.AnimateAsStateKt;
import animation.AnimateFloatKt;
import animation.SpringSpec;
import graphics.Color;
import graphics.Shape;
import unit.Dp;
import border.BorderKt;
import border.BorderStroke;
import layout.BoxLayouts;
import layout.TextFieldPaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;

public final class OutlinedTextFieldStyles {

    /**
     * The methods keep no state between calls and use only their arguments and these constants.
     */
    public static final OutlinedTextFieldStyles INSTANCE = new OutlinedTextFieldStyles();
    public static final float minHeightDp = 56;
    public static final float maxWidthDp = 280;
    /**
     * Default unfocused border width in dp, used when bit 0x80 of $default is set.
     */
    public static final float thinBorder = 1;
    /**
     * Default focused border width in dp, used when bit 0x40 of $default is set.
     */
    public static final float thickBorder = 2;

    /**
     * Draws the outlined container around the text field.
     */
    public void drawContainer(
            boolean enabled,
            boolean isError,
            EventChannel interactionSource,
            Modifier.Companion modifier,
            TextFieldColors colors,
            Shape shape,
            float focusedBorderThickness,
            float unfocusedBorderThickness,
            Composer $composer,
            int $changed,
            int $default
    ) {

        // This group key must stay the same across recompositions, and the start must be matched
        // by endRestartGroup at the end of the method on both paths.
        ComposerImpl $composer2 = $composer.startRestartGroup(1035477640);
        // Each argument gets its own bit range holding the higher value when the composer reports
        // a change and the lower value when it does not. For example, enabled contributes 4 or 2,
        // and isError contributes 32 or 16.
        int $dirty = ($composer2.changed(enabled) ? 4 : 2) | $changed | ($composer2.changed(isError) ? 32 : 16)
                | ($composer2.changed(interactionSource) ? 256 : 128);
        // A set 8 bit in $default means the caller omitted the modifier. It is then marked as
        // settled in the flags, and Modifier.Companion is put in its place below.
        int modifierDefault = $default & 8;
        Modifier.Companion modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifier2 = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int $dirty2 = $dirty | ($composer2.changed(colors) ? 16384 : 8192) | ($composer2.changed(shape) ? 131072 : 65536);
        // The thickness bits are computed only when the caller has not already supplied them. A
        // defaulted thickness always takes the unchanged value, whatever the composer would
        // report.
        if ((0x180000 & $changed) == 0) {
            int focusedFlag;
            if (($default & 0x40) == 0 && $composer2.changed(focusedBorderThickness)) {
                focusedFlag = 1048576;
            } else {
                focusedFlag = 524288;
            }
            $dirty2 |= focusedFlag;
        }
        if (($changed & 0xc00000) == 0) {
            int unfocusedFlag;
            if (($default & 0x80) == 0 && $composer2.changed(unfocusedBorderThickness)) {
                unfocusedFlag = 8388608;
            } else {
                unfocusedFlag = 4194304;
            }
            $dirty2 |= unfocusedFlag;
        }

        if ($composer2.q($dirty2 & 1, ($dirty2 & 0x2492493) != 38347922)) {
            $composer2.startDefaults();
            // If an earlier pass still holds valid defaults, the stored values are kept and only
            // the defaulted bits are cleared. Otherwise the omitted modifier and thicknesses are
            // filled in from the constants.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (($default & 0x40) != 0) {
                    $dirty2 &= ~0x380000;
                    focusedBorderThickness = thickBorder;
                }
                if (($default & 0x80) != 0) {
                    $dirty2 &= 0xfe3fffff;
                    unfocusedBorderThickness = thinBorder;
                }
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.l("androidx.compose.material3.OutlinedTextFieldDefaults.Container (TextFieldDefaults.kt:1056)",
                        1035477640, $dirty2, -1);
            }
            int $dirtyShifted = $dirty2 >> 6;
            // Focus is read from the interaction source as observed state, so a focus change
            // recomposes this group and selects a new border colour and width.
            boolean focused$iv = (Boolean) ArrayIterators.observe(interactionSource, $composer2, $dirtyShifted & 0xe).getValue();
            int borderFlags = $dirtyShifted & 0x70000 | ($dirty2 >> 3 & 0x1c00 | $dirty2 & 0x7e | 0xe000 & $dirtyShifted);
            float padding = ScaleConstants.value;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.l("androidx.compose.material3.internal.animateBorderStrokeAsState (TextFieldImpl.kt:475)",
                        2047013045, borderFlags, -1);
            }
            long borderColor;
            // The checks run in the order disabled, error, focused, unfocused. For example, an
            // enabled, focused field with an error uses borderError.
            if (!enabled) {
                borderColor = colors.borderDisabled;
            } else if (isError) {
                borderColor = colors.borderError;
            } else if (focused$iv) {
                borderColor = colors.borderFocused;
            } else {
                borderColor = colors.borderUnfocused;
            }
            MotionScheme fastEffects = MotionScheme.FastEffects;
            SpringSpec springSpec = MotionSchemeKt.spec(fastEffects, $composer2);
            State transition$iv;
            // Only an enabled field goes through animateColorAsState. The disabled branch wraps
            // the fixed colour in a Color instead, so it takes no spring.
            if (enabled) {
                // The two branches use different replace-group keys so their remembered state
                // stays apart when enabled toggles.
                $composer2.startReplaceGroup(-1674508991);
                transition$iv = AnimateAsStateKt.animateColorAsState(borderColor, springSpec, null, $composer2, 0, 12);
                $composer2.W(false);
            } else {
                $composer2.startReplaceGroup(-1674428236);
                transition$iv = androidx.compose.runtime.c1_2.h(0, $composer2, new Color(borderColor));
                $composer2.W(false);
            }
            SpringSpec animationSpec$iv2 = MotionSchemeKt.spec(MotionScheme.FastSpatial, $composer2);
            State transition$iv2;
            if (enabled) {
                $composer2.startReplaceGroup(-1674246824);
                // The target width follows focus: with the defaults this is 2 dp when focused and
                // 1 dp otherwise.
                transition$iv2 = AnimateFloatKt.animateFloatAsState(focused$iv ? focusedBorderThickness : unfocusedBorderThickness,
                        animationSpec$iv2, null, null, $composer2, 0, 12);
                $composer2.W(false);
            } else {
                $composer2.startReplaceGroup(-1674064761);
                // A disabled field always uses the unfocused thickness, even when it has focus.
                transition$iv2 = androidx.compose.runtime.c1_2.h(borderFlags >> 15 & 0xe, $composer2, new Dp(unfocusedBorderThickness));
                $composer2.W(false);
            }
            float borderWidth = ((Dp) transition$iv2.getValue()).value;
            State borderStroke$delegate = androidx.compose.runtime.c1_2.h(0, $composer2,
                    SettingsHelper.createSpacer(((Color) transition$iv.getValue()).value, borderWidth));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The container colour follows the same disabled, error, focused, unfocused order, and
            // unlike the border it is animated even when the field is disabled.
            State containerColor = AnimateAsStateKt.animateColorAsState(
                    !enabled ? colors.containerDisabled : isError ? colors.containerError : focused$iv ? colors.containerFocused : colors.containerUnfocused,
                    MotionSchemeKt.spec(fastEffects, $composer2), null, $composer2, 0, 12);
            BorderStroke borderStroke = (BorderStroke) borderStroke$delegate.getValue();
            // The border goes onto the resolved modifier first, and the background is then drawn
            // in the same shape on top of that chain.
            Modifier then = BorderKt.border(modifier2, borderStroke.width, borderStroke.brush, shape);
            // Wraps the state's getValue in a producer, so the current animated colour is read
            // when the background is drawn rather than taken once here.
            StateValueGetter valueGetter = new StateValueGetter(containerColor, State.class, "value", "getValue()Ljava/lang/Object;", 0);
            StateLongAdapter colorProducer = new StateLongAdapter(valueGetter);
            BoxLayouts.box(androidx.compose.ui.draw.a_2.b(then, new CapturedFunction(shape, 0, colorProducer)), $composer2, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the previous output stays in place, but the restart object is still
            // registered below.
            $composer2.skipToGroupEnd();
        }

        // Re-invoked with the same arguments when the group recomposes.
        androidx.compose.runtime.y0_2 endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart captures the resolved modifier2, while $changed and $default go in
            // unchanged so that defaults are worked out again on the re-run.
            endRestartGroup.d = new OutlinedContainerRestart(this, enabled, isError, interactionSource, modifier2, colors, shape,
                    focusedBorderThickness, unfocusedBorderThickness, $changed, $default);
        }
    }

    /**
     * Lays out the outlined decoration box around the inner text field.
     */
    public void decorationBox(
            String value,
            Function2 innerTextField,
            boolean enabled,
            boolean isError,
            TextMeasureFactory measurer,
            EventChannel interactionSource,
            boolean singleLine,
            ComposableLambda label,
            ComposableLambda leadingIcon,
            ComposableLambda trailingIcon,
            TextFieldColors colors,
            TextFieldPaddingValues contentPadding,
            ComposableLambda supportingText,
            Composer $composer,
            int $changed
    ) {

        TextFieldPaddingValues contentPadding2;

        ComposerImpl $composer2 = $composer.startRestartGroup(-1732281618);
        int $dirty2;
        // Each check is skipped when the caller already set that argument's bits in $changed; only
        // otherwise is the composer asked.
        if (($changed & 6) == 0) {
            $dirty2 = ($composer2.changed(value) ? 4 : 2) | $changed;
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.changedInstance(innerTextField) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer2.changed(enabled) ? 256 : 128;
        }
        int unchangedLowFlag = 1024;
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer2.changed(isError) ? 2048 : 1024;
        }
        int unchangedHighFlag = 8192;
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer2.changed(measurer) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty2 |= $composer2.changed(interactionSource) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty2 |= $composer2.changed(singleLine) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty2 |= $composer2.changedInstance(label) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty2 |= $composer2.changedInstance(leadingIcon) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty2 |= $composer2.changedInstance(null) ? 536870912 : 268435456;
        }
        int $dirty3 = 0xd80000 | ($composer2.changedInstance(null) ? 4 : 2) | ($composer2.changedInstance(null) ? 32 : 16)
                | ($composer2.changedInstance(null) ? 256 : 128) | ($composer2.changedInstance(trailingIcon) ? 2048 : unchangedLowFlag)
                | ($composer2.changed(colors) ? 16384 : unchangedHighFlag) | 0x10000;
        int changedBit = 1;
        if ($composer2.q($dirty2 & 1, ($dirty2 & 0x12492493) != 306783378 || ($dirty3 & 0x492493) != 4793490)) {
            $composer2.startDefaults();
            int $dirtyDefaults;
            // On a valid earlier pass the caller's contentPadding is kept. Otherwise it is
            // replaced by ScaleConstants.value on all four sides, and the padding that was passed
            // in is not used on that path.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                $dirtyDefaults = $dirty3 & ~0x70000;
                contentPadding2 = contentPadding;
            } else {
                float padding = ScaleConstants.value;
                contentPadding2 = new TextFieldPaddingValues(padding, padding, padding, padding);
                $dirtyDefaults = $dirty3 & ~0x70000;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.l("androidx.compose.material3.OutlinedTextFieldDefaults.DecorationBox (TextFieldDefaults.kt:1167)",
                        -1732281618, $dirty2, $dirtyDefaults);
            }
            // The text is measured again only when value or measurer changed, or when nothing has
            // been remembered yet. For example, typing a character sets the value bits to 4 and
            // forces a new measurement.
            int invalid$iv$iv = (($dirty2 & 0xe) == 4 ? 1 : 0) | (($dirty2 & 0xe000) != 16384 ? 0 : changedBit);
            Object it$iv$iv = $composer2.rememberedValue();
            if (invalid$iv$iv != 0 || it$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv = measurer.measure(new AnnotatedText(value));
                $composer2.updateRememberedValue(it$iv$iv);
            }
            // Only the text content of the measurement is passed on as the visual text.
            String visualText = ((MeasuredText) it$iv$iv).text.content;
            FieldStyle outlined = FieldStyle.Outlined;
            // The label placement is always LabelPlacement.Inline(0), whatever arguments were
            // passed.
            LabelPlacement.Inline labelPlacement = new LabelPlacement.Inline(0);
            ComposableLambda labelContent;
            // A null label produces an empty replace group and no label content. A non-null label
            // is wrapped in a remembered composable lambda, and separate keys keep the two cases
            // apart.
            if (label == null) {
                $composer2.startReplaceGroup(1927057820);
                $composer2.W(false);
                labelContent = null;
            } else {
                $composer2.startReplaceGroup(1927057821);
                labelContent = ComposableLambdaFactory.rememberComposableLambda(-1459717586, $composer2, new LabelLambda(label));
                $composer2.W(false);
            }
            int shifted9 = $dirty2 >> 9;
            int shifted21 = $dirtyDefaults << 21;
            // The two trailing int arguments repack this method's dirty bits into the positions
            // decorate uses for its own parameter order, so reordering the arguments means
            // updating those shifts and masks.
            ScaleConstants.decorate(
                    outlined,
                    visualText,
                    innerTextField,
                    labelPlacement,
                    labelContent,
                    leadingIcon,
                    trailingIcon,
                    isError,
                    enabled,
                    singleLine,
                    interactionSource,
                    contentPadding2,
                    colors,
                    supportingText,
                    $composer2,
                    $dirty2 << 3 & 0x380 | 6 | shifted9 & 0x70000 | shifted9 & 0x380000 | shifted21 & 0x1c00000
                            | shifted21 & 0xe000000 | shifted21 & 0x70000000,
                    $dirtyDefaults >> 9 & 0xe | $dirty2 >> 6 & 0x70 | $dirty2 & 0x380 | shifted9 & 0x1c00
                            | $dirty2 >> 3 & 0xe000 | $dirtyDefaults << 6 & 0x380000 | 0xc00000
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            // On a skip the incoming padding is kept, so the restart captures it unchanged.
            contentPadding2 = contentPadding;
        }

        // Re-invoked with the same arguments when the group recomposes.
        androidx.compose.runtime.y0_2 endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OutlinedDecorationBoxRestart(this, value, innerTextField, enabled, isError, measurer,
                    interactionSource, singleLine, label, leadingIcon, trailingIcon, colors, contentPadding2, supportingText, $changed);
        }
    }
}
