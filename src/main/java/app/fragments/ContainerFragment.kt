/*
 * Hosts a child-fragment container and ties it to a Router: on every resume a new Navigator, built
 * on the child fragment manager and the R.id.main container, is bound to the router's holder, and
 * on pause the holder's navigator is set to null, so no navigator is bound between onPause and the
 * next onResume. Activity results that reach this fragment are passed on to the fragment currently
 * shown in the container.
 */
package app.fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import my.beeline.hub.R
import navigation4.Navigator
import navigation4.Router

/** Fragment hosting the navigation container */
class ContainerFragment : Fragment(R.layout.fragment_container) {
    val controller = Router()
    /**
     * Taken once from the router, so every resume binds into the same holder instance.
     */
    val navigatorHolder = controller.holder

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A safe cast: if the root view is not a FragmentContainerView, fcv is null and the result
        // is dropped.
        val fcv = view as? FragmentContainerView
        val fragment = fcv?.getFragment<Fragment>()
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.navigator = null
    }

    override fun onResume() {
        super.onResume()
        val context = requireActivity()
        val fm = childFragmentManager
        val navigator = Navigator(context, R.id.main, fm)
        navigatorHolder.bind(navigator)
    }
}
