package systembars

import android.app.Activity
import android.content.res.Configuration
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Keeps the system bars' icons readable over the activity's light or dark theme. */
object SystemBarsHelper {

    /** From now on, each time the activity resumes, its bar icons follow the current night mode. */
    fun attach(lifecycle: Lifecycle, activity: Activity) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val night = activity.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
                    isAppearanceLightStatusBars = !night
                    isAppearanceLightNavigationBars = !night
                }
            }
        })
    }
}
