/*
 * Hosts the instawin game screens in one activity and moves between fragments with a Cicerone
 * router. The Cicerone lives in a shared companion map under a key that is saved in the instance
 * state, so an activity recreated after a configuration change finds the same router and its back
 * stack. The navigator is attached in onResumeFragments and removed in onPause, so commands sent
 * while paused wait in the navigator holder until the activity resumes. Back presses are handled
 * according to which fragment currently fills the container.
 */
package my.beeline.hub.games.instawin.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import my.beeline.hub.ui.common.base.BaseActivity
import app.client.core.modules.instawin.di.InstawinModules
import app.client.core.modules.instawin.di.InstawinScope
import app.client.core.modules.instawin.screens.BottomSheetFragmentCreator
import app.client.core.modules.instawin.screens.ConfirmExitFragment
import app.client.core.modules.instawin.screens.InstawinFragmentCreator
import app.client.core.modules.instawin.screens.close.CloseFragment
import app.client.core.modules.instawin.screens.finish.FinishFragment
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kz.brivarix.odp.instawin.R
import w1.k.b.v.o

class InstawinActivity: BaseActivity() {
    companion object {
        // Cicerone instances keyed by ciceroneKey
        private val routers = mutableMapOf<String, Cicerone<Router>>()
    }

    /**
     * The lazy value is resolved on the first getCicerone call, which must come after onCreate
     * assigns ciceroneKey; an earlier call would throw on the lateinit key.
     */
    private val cicerone = lazy(RouterFactory())
    private var dialogShown = false
    private lateinit var ciceroneKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored key points back to the existing map entry; a fresh start builds a new key
        // such as "NavigationFragment_12345" from this instance's hash code.
        ciceroneKey = savedInstanceState?.getString("state_cicerone_key")
            ?: "NavigationFragment_${this.hashCode()}"

        InstawinModules.load()
        o.C0(this)
            .c(InstawinScope.qualifier.a(), InstawinScope.qualifier)

        setContentView(R.layout.instawin_activity)

        // The root chain is built only on a first start, because on restore the fragment manager
        // already holds the fragments.
        if (savedInstanceState == null) {
            getCustomRouter().let {
                // A missing extra passes an empty game id to the fragment creator.
                val gameId = intent.getStringExtra("GAME_ID") ?: ""
                // The instawin screen becomes the root and the bottom sheet screen is pushed on
                // top of it.
                it.newRootChain(
                    FragmentScreen("instawin", InstawinFragmentCreator(gameId)),
                    FragmentScreen("bottom_sheet", BottomSheetFragmentCreator())
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getCicerone().getNavigatorHolder().removeNavigator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is closed and the Cicerone released only when the activity is really finishing,
        // not on a configuration change.
        if (!isChangingConfigurations && isFinishing) {
            routers.remove(ciceroneKey)
            o.C0(this)
                .b(InstawinScope.qualifier.a())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would make a new key and lose the router holding the
        // current back stack.
        outState.putString("state_cicerone_key", ciceroneKey)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        val holder = getCicerone().getNavigatorHolder()

        val navigator = AppNavigator(this, R.id.container)
        holder.setNavigator(navigator)
    }

    override fun onBackPressed() {
        when (supportFragmentManager.findFragmentById(R.id.container)) {
            is FinishFragment -> {
                finish()
            }
            is CloseFragment -> {
                finish()
            }
            is ConfirmExitFragment -> {
                // The flag stops repeated back presses from stacking several dialogs; because the
                // dialog is not cancelable, it is closed only through a button, and each button
                // clears the flag.
                if (!dialogShown) {
                    dialogShown = true
                    val builder = AlertDialog.Builder(this)

                    builder.setCancelable(false)
                    builder.setTitle(getLocalizationManager().getString("android.games.instawin.dialog.title"))
                    builder.setMessage(getLocalizationManager().getString("android.games.instawin.dialog.message"))
                    builder.setPositiveButton(getLocalizationManager().getString("android.games.instawin.dialog.positive")) { dialog, which ->
                        finish()
                        dialog.dismiss()
                        dialogShown = false
                    }
                    builder.setNegativeButton(getLocalizationManager().getString("android.games.instawin.dialog.negative")) {dialog, _ ->
                        dialog.dismiss()
                        dialogShown = false
                    }
                    builder.show()
                }
            }
            else -> getCustomRouter().exit()
        }
    }

    fun getCustomRouter(): Router = getCicerone().router

    fun getCicerone(): Cicerone<Router> = cicerone.value

    private inner class RouterFactory : Function0<Cicerone<Router>> {
        override fun invoke(): Cicerone<Router> {
            // Reuses the Cicerone already stored under this key, or creates and stores a new one.
            return routers.getOrPut(ciceroneKey) {
                Cicerone.create(Router())
            }
        }
    }
}
