/*
 * Draws a ring whose clockwise arc, starting at the top, shows a value from 0 to segmentTotal
 * snapped to multiples of segmentCount, with the snapped number and a caption in the middle.
 * Progress is held as a 0..1 fraction in two places: currentValue follows the finger during a
 * drag, and animatedProgress is shown the rest of the time. A tap animates animatedProgress
 * straight to the snapped touch point, while a drag writes currentValue and the snapped result is
 * animated into animatedProgress on release. angleBetween and normalizeAngle turn a touch into a
 * clockwise angle from the top, and snapToSteps turns fractions into whole values for the drawing,
 * the label and the callback.
 */
package balance.exchange.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import app.designsystem.text.Text
import theme.AppTheme
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.round
import kotlinx.coroutines.launch

/**
 * Дискретный Gigabyte-style селектор.
 *
 * @param selectedValue Актуальные данные
 * @param localizedValue Отображаемый текст
 * @param segmentTotal Максимальное значение
 * @param onValueChange Событие изменения значения
 * @param colorStart Цвет заполненной дуги
 * @param colorEnd Цвет фона кольца
 * @param segmentCount Шаг дискретизации значения
 */
@Composable
public fun CircularGigabyteSelector(
    selectedValue: State<Float>,
    localizedValue: String,
    segmentTotal: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    colorStart: Color = AppTheme.colors.brand.primary.bright,
    colorEnd: Color = AppTheme.colors.surface.on.defaultColor.lvl1,
    segmentCount: Int,
) {
    // A non-positive total draws nothing, which also keeps the fraction math below from dividing
    // by zero.
    if (segmentTotal <= 0) return
    // Gesture handlers are reinstalled only when the range or step changes, so they must read the
    // latest callback through this state rather than capture the first one.
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val dragAngle = remember { mutableFloatStateOf(0f) }
    // Progress is stored as a fraction of segmentTotal in 0..1, not as a raw value; the
    // selectedValue parameter is used as the starting point.
    val currentValue = remember { mutableFloatStateOf(selectedValue.value / segmentTotal) }
    val gestureActive = remember { mutableStateOf(false) }
    // remember has no key, so this and currentValue read selectedValue only on first composition,
    // and later changes to it are not picked up.
    val animatedProgress = remember { Animatable(initialValue = selectedValue.value / segmentTotal) }
    val scope = rememberCoroutineScope()

    // Keyed on both values, so the animation starts when a drag ends or when currentValue changes
    // while idle; a cancelled drag animates to the unsnapped fraction because onDragCancel does
    // not snap.
    LaunchedEffect(currentValue.floatValue, gestureActive.value) {
        // After the drag is released the ring settles on the dragged progress
        if (!gestureActive.value) animatedProgress.animateTo(currentValue.floatValue)
    }

    // During a drag the ring follows the raw finger fraction with no animation lag, and the
    // drawing and the label still snap it.
    val effectiveProgress = if (gestureActive.value) currentValue.floatValue else animatedProgress.value

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(segmentTotal, segmentCount) {
                    // A tap jumps straight to the touched position on the ring
                    detectTapGestures { offset ->
                        val center = Offset(size.width / 2f, size.height / 2f)
                        // Example: a touch straight right of center gives atan2 0, which
                        // normalizes to π/2, so with segmentTotal 100 the raw value is 0.25 × 100
                        // = 25 before snapping.
                        val angle = normalizeAngle(angleBetween(center, offset))
                        val value = snapToSteps(
                            stepSize = segmentCount,
                            maxValue = segmentTotal,
                            selectedValue = angle / (2 * PI.toFloat()) * segmentTotal
                        )
                        // The tap moves only animatedProgress and leaves currentValue unchanged;
                        // onDragStart copies animatedProgress back into currentValue before a drag
                        // relies on it.
                        scope.launch { animatedProgress.animateTo(value.toFloat() / segmentTotal) }
                        currentOnValueChange(value)
                    }
                }
                .pointerInput(segmentTotal, segmentCount) {
                    // onDrag sets the value from the absolute finger angle rather than the drag
                    // delta, so the arc jumps to wherever the finger is; onDragStart stops any
                    // running animation first.
                    detectDragGestures(
                        onDragStart = { offset ->
                            val center = Offset(size.width / 2f, size.height / 2f)
                            dragAngle.floatValue = normalizeAngle(angleBetween(center, offset))
                            currentValue.floatValue = animatedProgress.value
                            gestureActive.value = true
                            scope.launch { animatedProgress.stop() }
                        },
                        onDragEnd = {
                            val value = snapToSteps(
                                stepSize = segmentCount,
                                maxValue = segmentTotal,
                                selectedValue = currentValue.floatValue * segmentTotal
                            )
                            currentValue.floatValue = value.toFloat() / segmentTotal
                            gestureActive.value = false
                        },
                        onDragCancel = {
                            gestureActive.value = false
                        },
                        onDrag = { change, _ ->
                            val center = Offset(size.width / 2f, size.height / 2f)
                            val angle = normalizeAngle(angleBetween(center, change.position))
                            dragAngle.floatValue = angle
                            currentValue.floatValue = angle / (2 * PI.toFloat())
                        },
                    )
                }
        ) {
            // The radius is shrunk by the stroke so the stroke stays inside the canvas: on a 240
            // px side the stroke is 20 and the radius 110, so the outer edge is exactly 120 from
            // center.
            val strokeWidth = size.minDimension / 12f
            val radius = (size.minDimension - strokeWidth) / 2f
            val snapped = snapToSteps(
                stepSize = segmentCount,
                maxValue = segmentTotal,
                selectedValue = effectiveProgress * segmentTotal
            )
            drawCircle(color = colorEnd, radius = radius, style = Stroke(width = strokeWidth))
            // startAngle -90 is the top and a positive sweep runs clockwise, which matches
            // normalizeAngle, so after snapping the arc ends under the finger.
            drawArc(
                color = colorStart,
                startAngle = -90f,
                sweepAngle = 360f * snapped / segmentTotal,
                useCenter = false,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2, radius * 2),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
        }

        val currentDisplayValue = snapToSteps(
            stepSize = segmentCount,
            maxValue = segmentTotal,
            selectedValue = effectiveProgress * segmentTotal
        )

        // Runs on first composition and on every change of the snapped value, so the callback also
        // receives each intermediate step an animation passes through.
        LaunchedEffect(currentDisplayValue) {
            currentOnValueChange(currentDisplayValue)
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "$currentDisplayValue",
                style = AppTheme.typography.title
            )

            Text(
                text = localizedValue,
                style = AppTheme.typography.body1
            )
        }
    }
}

/** Угол между точкой нажатия и центром колеса в радианах. */
internal fun angleBetween(center: Offset, touchPoint: Offset): Float {
    // Screen y grows downward, so positive angles turn clockwise from the +x axis.
    val dx = touchPoint.x - center.x
    val dy = touchPoint.y - center.y
    return atan2(dy, dx)
}

/**
 * Нормализуем угол в диапазон `[0, 2pi]` с поворотом на +90° так, чтобы 0° был сверху.
 */
internal fun normalizeAngle(angle: Float): Float {
    // Example: a touch straight above center gives atan2 -π/2, which becomes 3π/2 and then 2π;
    // that is not greater than 2π, so the top maps to a full ring, while right gives π/2 and left
    // 3π/2.
    var result = if (angle < 0) angle + 2 * PI.toFloat() else angle
    result += (PI / 2).toFloat()
    if (result > 2 * PI) result -= (2 * PI).toFloat()
    return result
}

/**
 * Привязываем значение к ближайшему дискретному шагу с округлением.
 *
 * При [stepSize] <= 1 шаг не применяется, значение просто округляется.
 */
internal fun snapToSteps(stepSize: Int, maxValue: Int, selectedValue: Float): Int {
    // kotlin.math.round sends ties to the even integer, so 2.5 becomes 2.
    if (stepSize <= 1)
        return round(selectedValue)
            .toInt()
            .coerceIn(0, maxValue)

    // Example: with stepSize 5 and maxValue 48, 23.4 gives 4.68, then 5, then 25; 12.5 gives 2.5,
    // then 2, then 10; 47.9 gives 9.58, then 10, then 50, which is clamped to 48.
    return round(selectedValue / stepSize.toFloat())
        .times(stepSize.toFloat())
        .toInt()
        .coerceIn(0, maxValue)
}
