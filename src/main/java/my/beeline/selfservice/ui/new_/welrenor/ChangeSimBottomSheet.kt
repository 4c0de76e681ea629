/*
 * Draws a bottom sheet with rounded top corners, a shadow and a white background. Its content is a
 * short grab bar, a centred two-line title with a close icon on the right edge, a tall
 * illustration, and two full-width buttons stacked one above the other. A single Column places the
 * children from top to bottom in the order they are written, and spacers set the gaps between
 * them. The sheet takes no parameters and holds no state.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.brivarix.odp.R
import my.beeline.selfservice.ui.theme.BeelineFontFamily

@Composable
fun ChangeSimBottomSheet() {
    // Only the top corners are rounded, so the bottom edge stays square; this one shape is used
    // below both for the shadow and for the clip.
    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .graphicsLayer {
                // The shadow and the clip in this layer follow the rounded shape. The white
                // background comes after the layer in the chain, so it is clipped to the rounded
                // outline too.
                shadowElevation = 8.dp.toPx()
                // The `this.` prefix is required because the local `shape` value hides the layer's
                // own property. Without it, the line would try to reassign the local val and fail
                // to compile.
                this.shape = shape
                clip = true
            }
            .background(Color.White)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            Modifier
                .graphicsLayer {
                    // The layer is used only to clip the bar, so it has no shadow. The 5dp corner
                    // radius is larger than half of the bar's 4dp height, so the rounded-corner
                    // shape shrinks the corners to fit and the bar ends come out fully round.
                    shadowElevation = 0f
                    this.shape = RoundedCornerShape(5.dp)
                    clip = true
                }
                .background(Color(0xFFA8A6B3))
                .size(40.dp, 4.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The full-width Box keeps the title centred across the whole sheet. The close button is
        // laid over the title at the right edge rather than pushing the title aside.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The embedded line break splits the title into two centred lines, each 24sp tall.
            Text(
                text = "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u043d\u043e\u0432\u0430\u044f\nSIM-\u043a\u0430\u0440\u0442\u0430?",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF10083F),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BeelineFontFamily,
                    letterSpacing = 0.25.sp,
                    lineHeight = 24.sp
                )
            )
            // The 56 by 48 dp size gives the small icon a larger touch target than the drawing
            // itself.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .size(56.dp, 48.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null)
            }
        }
        // The image height is fixed at 320dp, whatever the size of the source drawable.
        Image(
            painter = painterResource(id = R.drawable.ic_change_sim_bonus),
            contentDescription = null,
            modifier = Modifier.height(320.dp)
        )
        // The button is flat because its elevation is zero. The horizontal padding is applied
        // after fillMaxWidth, so the button sits 16dp in from each side.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFE14D)),
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = stringResource(id = R.string.change_sim_have_new_sim))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // This button is styled the same way as the one above except for its background colour, so
        // style changes need to be made to both.
        Button(
            onClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFE8E8EB)),
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = stringResource(id = R.string.change_sim_order_new_sim))
        }
        Spacer(modifier = Modifier.height(48.dp))
    }
}
