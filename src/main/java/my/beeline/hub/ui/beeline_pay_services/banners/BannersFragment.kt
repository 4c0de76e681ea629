/*
 * Shows the banners screen as a Compose view. The fragment takes its view model from Koin's
 * viewModel delegate and its analytics object from inject, then hands both to BannersContent
 * inside InitiumTheme.
 */
package my.beeline.hub.ui.beeline_pay_services.banners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.analytics.DorteDorMainAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

public class BannersFragment: BaseFragment() {

private val dorteDorAnalytics: DorteDorMainAnalytics by inject()

/**
 * Created on first access and kept across view recreation, so the banner load in its init does not
 * repeat each time the view is rebuilt.
 */
private val bannersViewModel: BannersViewModel by viewModel()

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View = fragmentComposeView {
    InitiumTheme {
        BannersContent(bannersViewModel, dorteDorAnalytics)
    }
}
}
