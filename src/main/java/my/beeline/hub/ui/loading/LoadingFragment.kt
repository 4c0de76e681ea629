package my.beeline.hub.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * The screen LoadingScreen opens: the progress indicator of LoadingThemeLambda, centred in the
 * app's theme, while the root decides which screen comes next.
 */
class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent(LoadingThemeLambda) }
}
