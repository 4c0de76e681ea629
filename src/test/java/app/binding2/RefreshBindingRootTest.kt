package app.binding2

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshBindingRootTest {

    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @Test
    fun theRecyclerRefreshLayoutAttachesWithItsRefreshContainer() {
        val list = RecyclerView(context)
        val refreshLayout = SwipeRefreshLayout(context).apply { addView(list) }
        val host = FrameLayout(context)

        host.addView(RecyclerRefreshBinding(list, refreshLayout).root)

        assertSame(host, refreshLayout.parent)
    }

    @Test
    fun theRefreshListLayoutAttachesWithItsRefreshContainer() {
        val list = RecyclerView(context)
        val refreshLayout = SwipeRefreshLayout(context).apply { addView(list) }
        val host = FrameLayout(context)

        host.addView(RefreshListBinding(list, refreshLayout).root)

        assertSame(host, refreshLayout.parent)
    }

    @Test
    fun theToolbarWebLayoutAttachesWithItsCoordinatorRoot() {
        val toolbar = Toolbar(context)
        val webView = WebView(context)
        val viewContainer = FrameLayout(context).apply { addView(webView) }
        val rootView = CoordinatorLayout(context).apply { addView(toolbar); addView(viewContainer) }
        val host = FrameLayout(context)

        host.addView(ToolbarWebBinding(rootView, viewContainer, toolbar, webView).root)

        assertSame(host, rootView.parent)
    }
}
