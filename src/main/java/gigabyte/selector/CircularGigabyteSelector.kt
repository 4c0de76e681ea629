/*
 * Draws a ring-shaped picker for a whole number from 0 to max: the arc sweeps clockwise from the
 * top by the chosen fraction of max, and the number is shown in the middle. A tap jumps straight
 * to the step under the finger. A drag adds up the angle changes between pointer events into
 * rotationAngle, a 0..1 fraction, and rounds it to a whole step on release. animatedRotation
 * follows rotationAngle through a LaunchedEffect. Each committed step is stored in currentValue
 * for the label and passed to onValueChange.
 */
package gigabyte.selector

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toOffset
import app.designsystem.text.Text
import theme.AppTheme
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.round
import kotlinx.coroutines.launch

@Composable
fun CircularGigabyteSelector(
    max: Int,
    onValueChange: (Int) -> Unit,
    trackColor: Long,
    progressColor: Long,
    modifier: Modifier,
    value: Int
) {
    // With max at zero or below nothing is composed, which also keeps every later division by max
    // from dividing by zero.
    if (max <= 0) return
    val currentValue = remember { mutableIntStateOf(value.coerceIn(0, max)) }
    // Holds the last pointer angle in 0..2π, measured clockwise from the top; onDrag subtracts it
    // from the new angle to get the change per event.
    val angleMap = remember { mutableFloatStateOf(0f) }
    // Fraction of a full turn, from 0 to 1, that the arc has reached; for example, 3 of max 12
    // gives 0.25.
    val rotationAngle = remember { mutableFloatStateOf(value.toFloat() / max) }
    val isInteracting = remember { mutableStateOf(false) }
    val animatedRotation = remember { Animatable(value.toFloat() / max) }
    val scope = rememberCoroutineScope()

    // Follows the pointer while dragging, otherwise animates to the released position
    LaunchedEffect(rotationAngle.floatValue, isInteracting.value) {
        // The effect restarts whenever either key changes, cancelling any animation still running.
        // During a drag it snaps to each new rotationAngle at once. When isInteracting turns
        // false, it animates from the drawn position to the rounded step.
        if (isInteracting.value) {
            animatedRotation.snapTo(rotationAngle.floatValue)
        } else {
            animatedRotation.animateTo(rotationAngle.floatValue)
        }
    }

    // While dragging, the arc is drawn from the raw fraction; otherwise it is drawn from the
    // animated one.
    val currentRotation = if (isInteracting.value) rotationAngle.floatValue else animatedRotation.value

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(max, onValueChange) {
                    // Both detectors are keyed on max and onValueChange, so they restart when
                    // either changes. A tap maps its angle straight to a step: with max 20, a tap
                    // right of centre gives π/2, a quarter turn, so 20 × 0.25 = 5.
                    detectTapGestures { offset ->
                        val angle = normalizeAngle(angleBetween(size.center.toOffset(), offset))
                        val newValue = round(angle / (2 * PI.toFloat()) * max).toInt().coerceIn(0, max)
                        currentValue.intValue = newValue
                        onValueChange(newValue)
                        // The tap animates the arc directly and leaves rotationAngle unchanged;
                        // the next drag start reseeds rotationAngle from animatedRotation.
                        scope.launch { animatedRotation.animateTo(newValue.toFloat() / max) }
                    }
                }
                .pointerInput(max, onValueChange) {
                    // onDragStart stops any running animation and seeds rotationAngle from the
                    // drawn value, so the drag continues from the arc on screen. onDragEnd and
                    // onDragCancel both round to the nearest step: with max 10 and fraction 0.37
                    // the step is 4, and rotationAngle becomes 0.4, which the effect then animates
                    // to.
                    detectDragGestures(
                        onDragStart = { offset ->
                            scope.launch { animatedRotation.stop() }
                            angleMap.floatValue = normalizeAngle(angleBetween(size.center.toOffset(), offset))
                            rotationAngle.floatValue = animatedRotation.value
                            isInteracting.value = true
                        },
                        onDragEnd = {
                            val newValue = round(rotationAngle.floatValue * max).toInt().coerceIn(0, max)
                            currentValue.intValue = newValue
                            rotationAngle.floatValue = newValue.toFloat() / max
                            isInteracting.value = false
                            onValueChange(newValue)
                        },
                        onDragCancel = {
                            val newValue = round(rotationAngle.floatValue * max).toInt().coerceIn(0, max)
                            currentValue.intValue = newValue
                            rotationAngle.floatValue = newValue.toFloat() / max
                            isInteracting.value = false
                            onValueChange(newValue)
                        },
                        onDrag = { change, _ ->
                            change.consume()
                            val angle = normalizeAngle(angleBetween(size.center.toOffset(), change.position))
                            val delta = angle - angleMap.floatValue
                            // Ignores the jump when the pointer crosses the top of the circle
                            if (abs(delta) < PI.toFloat()) {
                                // Each event adds its angle change as a fraction of a turn; with
                                // max 10, moving π/5 adds 0.1, one step. The clamp to 0..1 stops
                                // the arc at empty and at full instead of letting it wrap past the
                                // top.
                                rotationAngle.floatValue =
                                    (rotationAngle.floatValue + delta / (2 * PI.toFloat())).coerceIn(0f, 1f)
                            }
                            angleMap.floatValue = angle
                        }
                    )
                }
        ) {
            // Half the stroke width is inset on each side so the whole stroke stays inside the
            // canvas bounds.
            val strokeWidth = 12.dp.toPx()
            val inset = strokeWidth / 2
            drawCircle(
                color = Color(trackColor.toULong()),
                radius = size.minDimension / 2 - inset,
                style = Stroke(width = strokeWidth)
            )
            // -90° puts the start at the top, and a positive sweep turns clockwise, matching the
            // angles from normalizeAngle.
            drawArc(
                color = Color(progressColor.toULong()),
                startAngle = -90f,
                sweepAngle = currentRotation * 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(size.width - strokeWidth, size.height - strokeWidth),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }
        // During a drag the label shows the live rounded step; otherwise it shows the last
        // committed value.
        val selectedValue = if (isInteracting.value) {
            round(currentRotation * max).toInt().coerceIn(0, max)
        } else {
            currentValue.intValue
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "$selectedValue",
                style = AppTheme.typography.headline
            )
            Text(
                text = "ГБ",
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Gives the angle from start to end in -π..π. Screen y grows downward, so growing angles turn
 * clockwise on screen.
 */
fun angleBetween(start: Offset, end: Offset): Float = atan2(end.y - start.y, end.x - start.x)

// Shifts the angle so that 0 points up and values grow clockwise up to 2π
fun normalizeAngle(angle: Float): Float {
    // Maps -π..π onto 0..2π; for example, pointing up, -π/2 becomes 3π/2.
    val adjusted = if (angle < 0f) angle + 2 * PI.toFloat() else angle
    // The quarter-turn shift moves zero from the right to the top: pointing left, π becomes 3π/2,
    // three quarters of the way round clockwise.
    val rotated = adjusted + PI.toFloat() / 2f
    // Wraps values past a full turn back into range: pointing up-right, -π/4 becomes 7π/4, then
    // 9π/4, then π/4, an eighth of a turn.
    return if (rotated > 2 * PI) rotated - 2 * PI.toFloat() else rotated
}
