/*
 * Runs the lottery game screen. onCreate builds a Koin scope for the game, starts analytics from
 * it and inflates a layout whose container receives fragments from onResumeFragments and
 * replaceFragment. onDestroy reports exit and play time and then closes the scope, so the setup in
 * onCreate must have run first. Back presses either pop normally or leave through the Router to a
 * root deeplink screen, and both finish paths report RESULT_OK.
 */
package my.beeline.hub.game.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.game.di.GAME_SCOPE
import my.beeline.hub.game.di.lazyModules
import my.beeline.hub.game.databinding.ActivityGameLotteryBinding
import app.game.play.GamePlayScreen
import my.beeline.hub.game.ui.rules.GameRulesFragment
import game.screens.GameTabsFragment
import game.lottery2.LotteryBottomSheetFragment
import my.beeline.hub.R
import navigation4.Router
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import app.phone.setPortraitOrientation
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import game.ui.start.StartGameFragment
import androidx.viewbinding.ViewBindings
import java.util.Locale

class GameActivity : BaseActivity() {

    @OptIn(KoinInternalApi::class)
    private val viewModel: Router by lazy { getKoinScope().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touched before createScope so that its initialization has run by the time the game scope
        // is built and queried.
        lazyModules.value
        scope = getKoin().createScope(GAME_SCOPE.value, GAME_SCOPE)
        gameAnalytics = scope.get() 
        gameAnalytics.trackGameStart()
        setPortraitOrientation()
        val root = layoutInflater.inflate(R.layout.activity_game_lottery, null, false)
        // The binding is assembled by hand: each required child is looked up by id, and a missing
        // one fails at once with its resource name in the message.
        val container = (ViewBindings.findChildViewById<View>(root, R.id.fragment_container) as FrameLayout?)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fragment_container)}")
        val bottomImage = (ViewBindings.findChildViewById<View>(root, R.id.storyBackground) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.storyBackground)}")
        gameBinding = ActivityGameLotteryBinding(root as FrameLayout, container, bottomImage) 
        gameBinding.storyBackground.transitionName = "gameTransitionName" 
        setContentView(gameBinding.root) 
        // True only on a fresh start; after recreation the fragment manager restores its own
        // fragments, so onResumeFragments must not add the starting ones again.
        fragmentPending = savedInstanceState == null
        platformRedirectUrl = intent.getStringExtra("PLATFORM_REDIRECT_URL")
    }

    override fun finish() {
        setResult(RESULT_OK,  Intent() ) 
        super.finish() 
    }

    override fun finishAfterTransition() {
        setResult(RESULT_OK,  Intent() ) 
        super.finishAfterTransition() 
    }

    override fun onBackPressed() {
        // Only the rules and tabs screens get default back handling; from any other fragment, back
        // goes through the Router to the root deeplink screen with the redirect URL from the
        // launching intent.
        val current =  supportFragmentManager.findFragmentById(R.id.fragment_container)
        if(current is GameRulesFragment || current is GameTabsFragment) 
            super.onBackPressed()
        else{
            viewModel.navigate(RootDeeplinkScreen(platformRedirectUrl ?: "", null))
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        gameAnalytics.trackEvent("game_v2_exit",  mapOf("id" to  "LOTTERY".uppercase(Locale.ROOT)) )
        // Duration is sent only when startTime is set. For example, startTime 10000 ms and now
        // 75500 ms give 65 seconds, with the remainder dropped by integer division. startTime is
        // then reset to 0.
        if(gameAnalytics.startTime != 0L) {
            val _duration = (System.currentTimeMillis() - gameAnalytics.startTime) / 1000
             val value = "LOTTERY".uppercase(Locale.ROOT)
             val event = "game_v2_duration"
             val parameters = mapOf(("id" to value) , ("time" to _duration))
            gameAnalytics.trackEvent(event, parameters )
             gameAnalytics.startTime = 0L
        }
        scope.close() 
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Puts the start screen in the container, then adds the lottery sheet on top in its own
        // back-stack entry; clearing the flag makes later resumes skip this.
        if(fragmentPending) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container,  StartGameFragment() , null).commit()
            supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.fragment_container,  LotteryBottomSheetFragment() , null).commit()
            fragmentPending = false
        } 
    }

    /**
     * Swaps the fragment in the container; with addToBackStack true the transaction is recorded so
     * it can be popped.
     */
    fun replaceFragment(fragment : Fragment ,  addToBackStack : Boolean  = false ) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,  fragment , null).apply {if(addToBackStack) addToBackStack(null)}.commit()
        return
    }

    private lateinit var gameBinding : ActivityGameLotteryBinding
    private lateinit var scope: Scope

    private lateinit var gameAnalytics : GamePlayScreen

    private var fragmentPending : Boolean = false; 

    private var platformRedirectUrl: String? = null

}
