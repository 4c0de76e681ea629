/*
 * Builds a sign-in URL from a stored main-site base address, the app language and the account from
 * the intent. It then hosts a WebAuthFragment started with that URL, the dashboard redirect paths
 * and the account. The fragment is held in a field so that back handling can inspect its web view.
 */
package my.beeline.hub.ui.auth.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2
import app.endpoint.Environment2
import app.environment.Storage
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import app.webauth.WebAuthFragment

class ActivationActivity : BaseActivity2() {
	private val apiServiceLazy: Lazy<Storage> = inject()
	private val preferencesLazy: Lazy<Preferences> = inject()

	override val isNeedTelcoAuthorizationScreen: Boolean = false

	/**
	 * Created once per activity instance. onBackPressed reaches into its binding and view model.
	 */
	private val webViewHolder = WebAuthFragment()

	companion object {
		fun getIntent(context: Context, account: String?): Intent =
			Intent(context, ActivationActivity::class.java).putExtra("ACCOUNT_PARAM", account)

		// These are passed to the web fragment as redirect targets and cover the ru and kk
		// dashboards.
		private val redirectUrls: ArrayList<String> = arrayListOf(
			"cabinet/ru/dashboard",
			"cabinet/kk/dashboard"
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		title = localizationManager.translate("fttb.activation.webview.title")

		val account: String? = intent.getStringExtra("ACCOUNT_PARAM")

		// The base is joined directly to cabinet/..., so it must carry its own trailing slash.
		// With language ru and account 123 the suffix is cabinet/ru/signin?account=123, and a null
		// account produces account=null.
		val url = apiServiceLazy.value.load(Environment2.MainSiteEnvironment.instance)
			.let {
				"${it}cabinet/${preferencesLazy.value.appLanguage}/signin?account=${account}"
			}

		val extras = bundleOf("INTENT_START_URL" to url)
			.apply {
				putStringArrayList("INTENT_REDIRECT_URL", redirectUrls)
				putString(
					"ACCOUNT_PARAM", intent.getStringExtra(
						"ACCOUNT_PARAM"
					)
				)
			}

		val webViewFragment = webViewHolder.apply {
			arguments = extras
		}
		addFragment(webViewFragment, savedInstanceState)
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		if (webViewHolder.binding.webView.canGoBack()) {
			// canGoBack guarantees an entry before the current one, so currentIndex - 1 below is
			// not negative.
			val backForwardList = webViewHolder.binding.webView.copyBackForwardList()
			val viewModel = webViewHolder.viewModel
			// Step back inside the web view only when the previous page is accepted by the view model.
			val previousUrl = backForwardList.getItemAtIndex(backForwardList.currentIndex - 1).originalUrl

			if (viewModel.containsKeyword(previousUrl)) {
				webViewHolder.binding.webView.goBack()
			} else {
				super.onBackPressed()
			}
		} else {
			super.onBackPressed()
		}
	}
}
