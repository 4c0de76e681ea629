package chooseCity

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java-callable form of the Compose modifier call the decompiled back-button lambda of the city
 * list makes (`padding` takes a Dp, so its JVM name is mangled and Java cannot call it).
 */
object CityListModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
}
