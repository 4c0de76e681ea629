/*
 * A Function1 with two behaviours picked by kind. Kind 0 is a draw block for an outlined text
 * field. It reads a packed label size from source, and when the width is positive it clips a gap
 * around the aligned label, widened by a spacer on each side, before rendering the content. With
 * no positive width it renders unclipped. Any other kind treats its argument as the entered string
 * and passes it, with source, element and extra, to DynamicScreenKt.onPinCodeChanged.
 */
package app.di.modules;

import drawing.CanvasLayer.CanvasLayerScope;
import app.draw.RenderedDrawScope;
import geometry.Offset;
import app.lambda.HolderValueReference;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import layout.TextFieldPaddingValues;
import math.MathKt;
import alignment.AlignmentCompanion;
import app.camera2.CameraConfigHelper;
import my.beeline.hub.sdd.Element;
import my.beeline.selfservice.ui.DynamicScreenKt;

public final class IndicatorDrawer implements Function1 {

    public final int kind;
    public final Function source;
    public final Object element;
    public final Object extra;

    public IndicatorDrawer(
            Function source,
            Object element,
            Object extra,
            int kind
    ) {
        this.kind = kind;
        this.source = source;
        this.element = element;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                RenderedDrawScope canvasLayerScope = (RenderedDrawScope) o;
                // The packed value holds the width as float bits in the high 32 bits and the
                // height in the low 32. For example, a 100 by 20 label gives 100 from the shift by
                // 32 below and 20 from the mask further down.
                long packedSize = ((Offset) ((HolderValueReference) this.source).get()).packedValue;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (packedSize >> 32));
                // A width of zero or less leaves no gap to cut, so the else branch renders the
                // content directly.
                if (intBitsToFloat3 > 0.0F) {
                    float rawSpacerSizePx2 = canvasLayerScope.toPx(IndicatorDimens.value);
                    LayoutDirection layoutDirection = canvasLayerScope.getLayoutDirection();
                    TextFieldPaddingValues textFieldPaddingValues = (TextFieldPaddingValues) this.element;
                    float startPx = canvasLayerScope.toPx(textFieldPaddingValues.calculateStartPadding(layoutDirection));
                    float px = canvasLayerScope.toPx(textFieldPaddingValues.calculateEndPadding(canvasLayerScope.getLayoutDirection()));
                    // The label width rounded to whole pixels; it is the size that alignment
                    // positions inside the padded room.
                    int roundToInt = MathKt.roundToInt(intBitsToFloat3);
                    // The room between the paddings is the width (twice the x part of getCenter())
                    // minus start and end padding, in pixels.
                    int roundToInt2 = MathKt.roundToInt(Float.intBitsToFloat((int) (canvasLayerScope.getCenter() >> 32)) * 2 - startPx - px);
                    LayoutDirection layoutDirection3 = canvasLayerScope.getLayoutDirection();
                    // align returns the label's offset within the room for the current layout
                    // direction. Adding startPx turns that offset into a position measured from
                    // the left edge.
                    float align = ((AlignmentCompanion.Horizontal) this.extra).align(roundToInt, roundToInt2, layoutDirection3) + startPx;
                    float two = 2;
                    float half = intBitsToFloat3 / two;
                    float center = align + half;
                    // Example: label width 100, spacer 4 and align 16 give center 66, left 12 and
                    // right 120. Left is clamped at 0 and right at the width.
                    float rawLeft = center - half - rawSpacerSizePx2;
                    float left = rawLeft < 0.0F ? 0.0F : rawLeft;
                    float rawRight = center + half + rawSpacerSizePx2;
                    float maxRight = Float.intBitsToFloat((int) (canvasLayerScope.getCenter() >> 32)) * 2;
                    float right = rawRight > maxRight ? maxRight : rawRight;
                    // The clip runs from minus half the height to plus half, so it is centred on y
                    // 0; a height of 20 gives top -10 and bottom 10.
                    float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                    float top = -height / two;
                    float bottom = height / two;
                    CanvasLayerScope drawContext = canvasLayerScope.getDrawContext();
                    // The size is saved alongside the canvas state so that both can be handed back
                    // once rendering finishes.
                    long previousSize = drawContext.getSize();
                    drawContext.getCanvas().save();
                    try {
                        // Cut the label gap out of the outline before drawing it.
                        drawContext.transform.clipRect(left, top, right, bottom, 0);
                        canvasLayerScope.renderContent();
                    } finally {
                        // This runs in finally, so the saved state and size are passed to
                        // CameraConfigHelper.restore even when renderContent throws.
                        CameraConfigHelper.restore(drawContext, previousSize);
                    }
                } else {
                    canvasLayerScope.renderContent();
                }
                return Unit.INSTANCE;
            }
            default: {
                // For every kind other than 0, the argument is the new text, source must be a
                // Function3 and element an Element.
                String s = (String) o;
                Element element = (Element) this.element;
                return DynamicScreenKt.onPinCodeChanged((Function3) this.source, element, (androidx.compose.runtime.h0_2) this.extra, s);
            }
        }
    }
}
