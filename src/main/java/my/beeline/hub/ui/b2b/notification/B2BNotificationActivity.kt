/*
 * Shows a notification fragment under a toolbar whose title comes from the loaded notification
 * page. onCreate blanks the title, observes the view model's page resource so that each successful
 * load retitles the toolbar, then gives the SUFFIX extra to the fragment before adding it.
 */
package my.beeline.hub.ui.b2b.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.notification.NotificationPage
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class B2BNotificationActivity : BaseActivity2() {

    private val notificationFragment: NotificationB2BFragment = NotificationB2BFragment()

    /**
     * Created on first access. NONE skips locking, so it must be read from one thread only, here
     * the main thread in onCreate.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: kotlin.Lazy<NotificationB2BViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = NotificationB2BViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts blank so that nothing shows until the first successful page.
        setToolbarTitle("")

        val onPage = { page: Any? ->
            // Only a loaded page sets the title; a missing page or title gives an empty one.
            if ((page as Resource<*>).status == Status.SUCCESS) setToolbarTitle((page.data as NotificationPage?)?.firstTitle ?: "")
        }
        viewModelLazy.value.notificationPageResourse.observe(this) { onPage(it) }

        // A missing SUFFIX extra becomes an empty string.
        val suffix = intent.getStringExtra("SUFFIX") ?: ""
        notificationFragment.suffix = suffix
        addFragment(notificationFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, suffix: String): Intent =
            Intent(context, B2BNotificationActivity::class.java).putExtra("SUFFIX", suffix)
    }
}
