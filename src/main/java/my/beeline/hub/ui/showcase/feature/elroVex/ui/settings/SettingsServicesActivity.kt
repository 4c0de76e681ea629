package my.beeline.hub.ui.showcase.feature.elroVex.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import elroVex.ui.settings.CatalogSelectServiceScreen
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.FavoriteTopActions
import showcase.favorites.DefaultEditTopActionsComponent

class SettingsServicesActivity : BaseActivity2() {

    /**
     * Made on first access, from the favourites handed over in the "ARGS" extra; a missing extra
     * throws, one of another type fails at the cast.
     */
    internal val componentLazy = lazy {
        val args = intent.getParcelableExtra<Parcelable>("ARGS")
            ?: throw IllegalArgumentException("Required value was null.")
        DefaultEditTopActionsComponent(defaultComponentContext(), (args as FavoriteTopActions).list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme {
                CatalogSelectServiceScreen(componentLazy.value, null)
            }
        }
    }
}
