/*
 * Returns one of four values each time it is invoked, picked by the index fixed at construction;
 * any index other than 0, 1 or 2, including negatives, yields the light theme.
 */
package app.di.modules

import analytics5.HitterAnalytics
import androidx.media3.exoplayer.ExoPlayer
import org.koin.core.context.GlobalContext
import palette.LightColors
import palette.createTheme

internal class SwitchSupplier(private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> ServiceBundle(
                ServiceConfig.first,
                ServiceConfig.second,
                ServiceConfig.third,
                ServiceConfig.fourth,
                ServiceConfig.fifth,
                ServiceConfig.sixth,
                ServiceConfig.seventh,
                ServiceConfig.eighth,
            )

            1 -> {
                val koin = GlobalContext.get()
                koin.get<ExoPlayer>()
            }

            // Index 2 makes the tracking call anew on every invoke and returns whatever it yields.
            2 -> HitterAnalytics.track("click_radio_title", null)

            else -> createTheme(colors = LightColors)
        }
    }
}
