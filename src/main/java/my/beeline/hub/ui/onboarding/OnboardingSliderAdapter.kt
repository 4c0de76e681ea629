/*
 * Feeds a ViewPager2 one page per OnboardingIllustration. onCreateViewHolder inflates a page
 * container, and onBindViewHolder passes the illustration at that position to SliderViewHolder,
 * which sets the picture and the title.
 */
package my.beeline.hub.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import my.beeline.hub.databinding.OnboardingItemContainerBinding
import my.beeline.hub.utils.getLineCount

class OnboardingSliderAdapter(
    private val sliderItems: List<OnboardingIllustration>,
    viewPager2: ViewPager2
): RecyclerView.Adapter<OnboardingSliderAdapter.SliderViewHolder>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the page view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder =
        SliderViewHolder(
            OnboardingItemContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.bind(sliderItems[position])
    }

    override fun getItemCount(): Int = sliderItems.size

    inner class SliderViewHolder(val binding: OnboardingItemContainerBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The number getLineCount reports for maxTitle becomes minLines, so the title reserves at
         * least that many lines even when its own text is shorter.
         */
        fun bind(sliderItems: OnboardingIllustration) {
            with(binding) {
                ivIllustation.setImageResource(sliderItems.pictureId)
                tvTitle.text = sliderItems.title
                tvTitle.getLineCount(sliderItems.maxTitle) {
                    tvTitle.minLines = it
                }
            }


        }
    }
}
