/*
 * Hosts the authorized SIM-change flow and attaches a Cicerone navigator only while its fragments
 * are resumed. The layout is given to the constructor, and the view binding is read from it in
 * onCreate. The navigator is set in onResumeFragments and removed in onPause, so navigation
 * commands sent while the activity is paused are held by the NavigatorHolder until it resumes.
 */
package my.beeline.selfservice.ui.changesim.authorized

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import app.di35.ViewModelModules
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.ActivityChangeSimAuthorizedBinding
import org.koin.android.ext.android.inject

class ChangeSimAuthorizedActivity : AppCompatActivity(R.layout.activity_change_sim_authorized) {
    /**
     * The binding is created lazily from the view with id container in the layout that the
     * constructor inflates.
     */
    private val binding by viewBinding(ActivityChangeSimAuthorizedBinding::bind, R.id.container)
    private val navigatorHolder by inject<NavigatorHolder>()

    private fun createNavigator(): AppNavigator {
        return AppNavigator(this, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView, so it completes before the binding is first read.
        ViewModelModules.init()
        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        // After removal, the holder buffers commands instead of running them on a paused activity.
        navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // A new navigator is created on each resume because the previous one was dropped in
        // onPause.
        navigatorHolder.setNavigator(createNavigator())
    }

    companion object {
        const val ACTIVITY_DEEPLINK = "ACTIVITY_DEEPLINK"
    }
}
