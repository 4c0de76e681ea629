package ui.login.content

import android.app.Activity
import mobileid.login.ChromeTabOpenerFactory
import mobileid.login.LoginViewModel

suspend fun LoginContentUrlContinuation(
    viewModel: LoginViewModel,
    chromeTabOpenerFactory: ChromeTabOpenerFactory,
    activity: Activity
) {
    // Opens every URL emitted by the view model in a custom tab; suspends while the flow is
    // collected.
    viewModel.urlFlow.events.collect(CustomTabUrlCollector(chromeTabOpenerFactory, activity))
}
