package app.transport

import androidx.viewpager.widget.ViewPager

import app.jalvolor.TransportPaymentFragment

import app.phone.hideKeyboard

import my.beeline.hub.analytics.TransportMetricEnums as TransportEvent

class PageChangeListener(private val owner: TransportFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Exceptions are swallowed so a failed cast, keyboard call or report never crashes the
     * pager.
     */
    override fun onPageSelected(position: Int) {
        try {
            with(owner) {
                // Position 1 is the My tickets page; the keyboard opened from the code field on
                // page 0 is hidden before the page's event is reported.
                if (position == 1) {
                    val pageZero = pagerAdapter?.getItem(0) as? TransportPaymentFragment
                    pageZero?.binding?.amountInput?.hideKeyboard()
                    router.value.reportEvent(TransportEvent.MY_TICKETS.id)
                }
            }
        } catch (_: Exception) {
        }
    }
}
