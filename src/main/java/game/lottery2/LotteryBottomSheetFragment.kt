/*
 * Hosts the lottery game bottom sheet. It reports the screen and the exit to the preview
 * analytics, binds the inflated layout, wires the close button and the notifications list, and
 * observes the view model. Dependencies come from two sources: lazy global Koin injection, and a
 * shared game scope whose objects are resolved as soon as the fragment is constructed. The view
 * model is built by a KoinViewModelFactory tied to that same scope. ActionClickListener and
 * UrlSpan use the internal lotteryInteractor and navigator members to act on this fragment's
 * behalf.
 */
package game.lottery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import utils.autoCleared
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.game.analytics.GamePreviewAnalyticsScreen
import my.beeline.hub.game.di.GAME_SCOPE
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.game.ui.recycler.NotificationViewHolderFactory
import app.game.play.GamePlayScreen
import app.lifecycle3.ErrorReporter
import my.beeline.hub.navigation.Router
import app.observers.TimerTaskWrapper
import my.beeline.hub.localization.LocaleProvider
import localization.Translator
import app.screens3.UpdateScreen
import my.beeline.hub.game.R
import my.beeline.hub.game.databinding.DialogGameLotteryBottomSheetBinding
import my.beeline.hub.game.ui.bottom_sheet.GameBottomSheetDialogViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

internal class LotteryBottomSheetFragment : Fragment() {

    internal var binding: DialogGameLotteryBottomSheetBinding by autoCleared()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: DisplayAdapter

    private val featureConfig: LocaleProvider by inject()

    internal val profileRepository: ErrorReporter by inject()

    private val textProvider: Translator by inject()

    internal val navigator: Router by inject()

    // Koin scope shared by the lottery game screens
    private val scope = getKoin().getOrCreateScope(GAME_SCOPE.value, GAME_SCOPE)

    /**
     * Resolved at construction time, so the lottery scope must be able to provide the preview
     * analytics before the fragment is instantiated.
     */
    internal val lotteryInteractor: GamePreviewAnalyticsScreen = scope.get()

    /**
     * Also resolved from the game scope at construction, so the scope must be able to provide it
     * before the fragment is instantiated.
     */
    private val prizeRepository: GamePlayScreen = scope.get()

    /**
     * The view model is created lazily on first access and kept in the fragment's ViewModelStore,
     * so it survives configuration changes and its load in init is not repeated.
     */
    private val viewModel: GameBottomSheetDialogViewModel by viewModels(
        factoryProducer = {
            KoinViewModelFactory(GameBottomSheetDialogViewModel::class, scope, null, null)
        }
    )

    internal val gameRepository: UpdateScreen by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_game_lottery_bottom_sheet, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen name is the preview screen's prefix followed by "LOTTERY".
        lotteryInteractor.reportCurrentScreen("LOTTERY")

        // The binding wraps the view that is already inflated, so the layout inflated in
        // onCreateView must match this binding class.
        binding = DialogGameLotteryBottomSheetBinding.bind(view)

        binding.tvExit.setOnClickListener { lotteryInteractor.reportExit("LOTTERY"); requireActivity().onBackPressed() }
        // The label comes from the translator key, overriding any text in the layout.
        binding.tvExit.text = textProvider.translate("android.games.close_top")

        // The adapter starts with an empty list and is attached to the RecyclerView right away.
        adapter = DisplayAdapter(binding.rvNotifications, NotificationViewHolderFactory(), arrayListOf())
        binding.rvNotifications.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, which
        // matches the lifetime of the binding.
        viewModel.gameDetailedResource.observe(
            viewLifecycleOwner,
            TimerTaskWrapper(3, this)
        )
    }
}
