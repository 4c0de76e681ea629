/*
 * Collects the view model's loading flow as URL strings and opens each in a custom tab through
 * CustomTabUrlCollector.
 */
package ui.login.content

import android.app.Activity
import mobileid.login.ChromeTabOpenerFactory
import mobileid.login.LoginViewModel
import kotlinx.coroutines.flow.Flow

suspend fun LoginContentUrlContinuation(
    viewModel: LoginViewModel,
    chromeTabOpenerFactory: ChromeTabOpenerFactory,
    activity: Activity
) {
    (viewModel.loading as Flow<String>).collect(CustomTabUrlCollector(chromeTabOpenerFactory, activity))
}
