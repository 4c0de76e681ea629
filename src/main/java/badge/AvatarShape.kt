package badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The badge slot on an avatar's edge (AvatarDefaults.Size.badgeSize): its shape kind and side. */
sealed class AvatarShape(val size: Dp) {
    object Circle : AvatarShape(12.dp)
    object Rounded : AvatarShape(16.dp)
    object Square : AvatarShape(20.dp)
}
