package colors

import androidx.compose.ui.graphics.Color

/** Background colours of the profile's verification badge: a light tint of its green or red text. */
object ColumnWeightModifiers {
    val verifiedBackground = Color(0x1F2E7D32)
    val notVerifiedBackground = Color(0x1FC62828)
}
