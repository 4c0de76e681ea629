package eq

// The callbacks, observers and coroutines that WebFragment hands to its web view, its view model
// and its JavaScript hooks (R8 lambda classes that the tree does not hold), written from their
// uses in WebFragment.

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.ui.web.WebActivity
import my.beeline.hub.ui.web.WebFragment
import my.beeline.hub.ui.web.WebViewModel
import my.beeline.hub.ui.web.jshooks.async.AsyncRequestJavascriptInterface
import my.beeline.hub.ui.web.utils.FileDownloader
import my.beeline.hub.utils.Event
import timber.log.Timber

/** Opens a downloaded file, or logs why there is none. */
private fun WebFragment.openResult(result: FileDownloader.Result) {
    when (result) {
        is FileDownloader.Result.Success -> openFile(result.file)
        is FileDownloader.Result.Error -> Timber.w(result.error)
    }
}

/** Saves the bytes that the page's blob bridge hands over and opens the file. */
internal class BlobHookCallback(private val fragment: WebFragment) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        fragment.lifecycleScope.launch { fragment.openResult(fragment.fileDownloader.download(bytes)) }
    }
}

/** Runs the download held by the fragment once its storage permission is settled. */
internal class PermissionResultCoroutine(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = fragment.downloadData ?: return
        fragment.downloadData = null
        fragment.openResult(fragment.fileDownloader.download(data))
    }
}

/**
 * Holds the requested download; before Android 10 the public Downloads folder needs the storage
 * permission, which is asked first, and the download starts from the dialog's result.
 */
internal class FragmentDownloadListener(private val fragment: WebFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        fragment.downloadData = FileDownloader.DownloadData(url, userAgent, contentDisposition, mimetype)
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.pendingPermission = true
            PermissionDialogFactory.getPermissionDialog(fragment.requireActivity(), permission)
                .show(fragment.childFragmentManager, null)
        } else {
            fragment.lifecycleScope.launch(block = PermissionResultCoroutine(fragment))
        }
    }
}

/** The rewards page's share call. */
internal class RewardsHookCallback(private val fragment: WebFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.shareRewards(text)
}

/** The page's system-back call goes through the activity's back dispatcher, as the button does. */
internal class StandardHookCallback(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

internal class ShareRewardsAction(private val fragment: WebFragment, private val text: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.webShareManager.share(text)
}

/**
 * The page reported a missing or rejected token: a fresh token is fetched and the start page is
 * opened again; without one the screen is left.
 */
internal class ChatsTabAction(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.webViewModel
        when (viewModel.updateToken().first().peekContent()) {
            is WebViewModel.AsyncResult.Success -> {
                fragment.binding.webView.isVisible = true
                viewModel.openUrl(fragment.args.url, fragment.args.webViewSource)
            }
            is WebViewModel.AsyncResult.Error -> fragment.router.exit()
        }
    }
}

/** The page's async requests go to the view model, which answers through its scripts. */
internal class WebViewModelAsyncHandler(private val viewModel: WebViewModel) :
    AsyncRequestJavascriptInterface.AsyncRequestJavascriptHook {
    override fun request(action: String, params: String) = viewModel.onAsyncAction(action, params)
}

/** Loads each URL the view model lets through, with the cookies of that URL brought up to date. */
internal class LoadUrlObserver(private val fragment: WebFragment) : Observer<Event<Uri>> {
    override fun onChanged(value: Event<Uri>) {
        val uri = value.getContentIfNotHandled() ?: return
        fragment.cookieManager.updateCookies(uri)
        fragment.binding.webView.loadUrl(uri.toString())
    }
}

/** The page's title goes to the toolbar of a WebActivity host. */
internal class TitleObserver(private val fragment: WebFragment) : Observer<String> {
    override fun onChanged(value: String) {
        (fragment.activity as? WebActivity)?.setToolbarTitle(value)
    }
}

internal class ProgressObserver(private val fragment: WebFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.defaultProgressBar.isVisible = value
    }
}

/** Each actualized token refreshes the cookies of the start page, which carry it. */
internal class ViewModelStartedCollector(private val viewModel: WebViewModel, private val fragment: WebFragment) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.stateFlow.collect {
            if (it.getContentIfNotHandled() != null) fragment.cookieManager.updateCookies(Uri.parse(fragment.args.url))
        }
    }
}

/** Links the view model does not keep in the web view open outside the app. */
internal class ViewModelEventCollector(private val viewModel: WebViewModel, private val fragment: WebFragment) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.navigationFlow.collect { uri ->
            // With nothing loaded yet the screen would stay empty, so it is left first.
            if (fragment.binding.webView.copyBackForwardList().size == 0) fragment.router.exit()
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e)
            }
        }
    }
}
