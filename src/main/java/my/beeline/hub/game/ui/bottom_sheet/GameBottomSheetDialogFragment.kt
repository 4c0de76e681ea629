/*
 * Shows a game lottery bottom sheet: once the view exists it reports the preview screen to
 * analytics, binds the layout, makes the close label pop the parent back stack and attaches a
 * notification list. The analytics screens and the view model's factory all resolve from one Koin
 * scope keyed by GAME_SCOPE, so every fragment using that id shares the same game-scoped objects.
 * Detail updates from the view model are observed against the view lifecycle.
 */
package my.beeline.hub.game.ui.bottom_sheet

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.game.R
import my.beeline.hub.game.analytics.GameAnalyticsScreen
import my.beeline.hub.game.analytics.GamePreviewAnalyticsScreen
import my.beeline.hub.game.data.bottom_sheet.GameDetailedModel
import my.beeline.hub.game.data.bottom_sheet.GameDisclaimer
import my.beeline.hub.game.databinding.DialogGameLotteryBottomSheetBinding
import my.beeline.hub.game.di.GAME_SCOPE
import my.beeline.hub.game.di.injectFeatures
import my.beeline.hub.game.ui.recycler.NotificationViewHolderFactory
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.localization.LocaleProvider
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope

class GameBottomSheetDialogFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so nothing may read it before the view is bound.
     */
    private var binding: DialogGameLotteryBottomSheetBinding by autoCleaned()

    private lateinit var adapter: DisplayAdapter

    private val localeProvider: LocaleProvider by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Runs at construction, before onCreate; getOrCreateScope returns the existing scope for this
     * id if one is open, otherwise opens it.
     */
    private val scope: Scope = getKoin().getOrCreateScope(GAME_SCOPE.value, GAME_SCOPE)

    private val previewAnalyticsScreen: GamePreviewAnalyticsScreen = scope.get()
    private val analyticsScreen: GameAnalyticsScreen = scope.get()

    /**
     * Passing the game scope to the factory lets the view model's constructor arguments resolve
     * from that same scope.
     */
    private val viewModel: GameBottomSheetDialogViewModel by viewModels(
        factoryProducer = { KoinViewModelFactory(GameBottomSheetDialogViewModel::class, scope, null, null) }
    )

    private val updateAnalytics: UpdateAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_game_lottery_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        previewAnalyticsScreen.reportCurrentScreen("LOTTERY")

        // Must precede every binding access below, since the view is only available from this
        // callback on.
        binding = DialogGameLotteryBottomSheetBinding.bind(view)

        binding.tvExit.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.tvExit.text = localizationManager.getString("android.games.close_top")

        // The adapter starts with an empty list, so the recycler shows nothing until items are
        // supplied.
        adapter = DisplayAdapter(binding.rvNotifications, NotificationViewHolderFactory(), arrayListOf())
        binding.rvNotifications.adapter = adapter

        // Using viewLifecycleOwner stops delivery when the view is destroyed even if the fragment
        // stays alive.
        viewModel.gameDetailedResource.observe(viewLifecycleOwner, ::observe)
    }

    private fun observe(event: Resource<GameDetailedModel>) {
    }

    private class DisclaimerClickableSpan(
            private val fragment: GameBottomSheetDialogFragment,
            private val disclaimer: GameDisclaimer
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            fragment.router.navigateTo(DeepLinkScreen(disclaimer.disclaimerUrl))
        }
    }
}
