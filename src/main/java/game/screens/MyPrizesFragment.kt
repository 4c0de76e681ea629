/*
 * Shows the player's game statistics on the my-prizes tab. onCreate runs the feature injection,
 * and onViewCreated binds the layout, observes the view model's stats with a FragmentObserver tied
 * to the view lifecycle, then asks the view model to load the stats. The view model and the two
 * Koin services are resolved lazily on first access.
 */
package game.screens

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks3.FragmentObserver
import app.callbacks8.ProgressListener
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.game.ui.start.StatsGameViewModel
import my.beeline.hub.game.databinding.FragmentGameMyPrizesBinding

@OptIn(KoinInternalApi::class)
class MyPrizesFragment : Fragment() {
    /**
     * Bound to this fragment's viewModelStore through Koin; the NONE mode adds no locking, so the
     * first read must happen on one thread, here the main thread in onViewCreated.
     */
    val viewModel: StatsGameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = StatsGameViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }
    /**
     * Resolved from the Koin scope on first access.
     */
    val prizesApi: ProgressListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope()
            .get(ProgressListener::class, null, null) as ProgressListener
    }
    /**
     * Resolved from the Koin scope on first access.
     */
    val statusStore: ErrorReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope()
            .get(ErrorReporter::class, null, null) as ErrorReporter
    }
    var binding: FragmentGameMyPrizesBinding by observeLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazy initializer before the screen is used.
        injectFeatures()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_game_my_prizes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGameMyPrizesBinding.bind(view)
        // Using the view lifecycle owner detaches the observer when the view is destroyed, so a
        // recreated view gets a fresh observer and old bindings are not touched.
        viewModel.resourceGameStats.observe(
            getViewLifecycleOwner(),
            FragmentObserver(1, this)
        )
        // Runs on every view creation, so coming back to this tab with a new view requests the
        // stats again.
        viewModel.getGameStats()
    }

    /**
     * The binding is only assigned in onViewCreated, so callers before that have no bound view to
     * get.
     */
    fun requireBinding(): FragmentGameMyPrizesBinding {
        return binding
    }
}
