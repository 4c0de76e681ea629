package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import my.beeline.hub.R

/**
 * The "square with a diagonal arrow" (opens elsewhere) icon that the news feed draws beside an item's
 * source; declared nowhere in the tree. A Painter read in composition, as the design system's other
 * painter icons (`app.designsystem.icons.ArrowForwardIcon`); its art is a placeholder drawable.
 */
val SquareDiagonalArrow: Painter
    @Composable
    get() = painterResource(id = R.drawable.ic_square_diagonal_arrow)
