/*
 * Moves the indicator view sideways in step with the pager, turning scroll position into a left
 * margin from the fragment's tabWidth.
 */
package game.screens

import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import my.beeline.hub.game.databinding.FragmentGameTabPrizesBinding

internal class IndicatorOffsetListener(
    private val binding: FragmentGameTabPrizesBinding,
    private val fragment: GameTabsFragment
) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val indicator = binding.indicator
        val layoutParams = indicator.layoutParams as FrameLayout.LayoutParams
        // For example position 0, offset 0.5 and tabWidth 200 give a margin of 100, and position 1
        // with offset 0 gives 200.
        layoutParams.leftMargin = ((positionOffset + position) * fragment.tabWidth).toInt()
        indicator.layoutParams = layoutParams
    }

    override fun onPageSelected(i: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }
}
