/*
 * Checks the onboarding repository's per-tab lookups using a Translator that returns the last
 * dot-separated segment of each key. The tab ids returned by getOnboardingClientTypes are fed back
 * into the title, button, item and illustration lookups, so each id is the key that ties those
 * calls together. The assertions fix the tab order as mobile, fttb, b2b, and fix which entries of
 * a tab's item list are headline items and which are sub-items. An id the repository does not know
 * yields empty strings and empty lists, not an exception.
 */
package my.beeline.hub.data.repository.core

import my.beeline.hub.ui.onboarding.viewholder.OnboardingItemViewHolder.OnboardingItem
import my.beeline.hub.ui.onboarding.viewholder.OnboardingSubItemViewHolder.OnboardingSubItem
import localization.Translator
import my.beeline.hub.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingRepositoryImplTest {
    // Translates each key to its last segment, so that the texts tell the keys apart by length too.
    private val repository = OnboardingRepositoryImpl(object : Translator {
        // For example, "android.onboarding.title_mobile" becomes "title_mobile". Any text
        // containing "fttb3" also gets " longest" appended, so "illustration_fttb3" becomes
        // "illustration_fttb3 longest" and is the longest fttb illustration text.
        override fun translate(key: String) = key.substringAfterLast('.').replace("fttb3", "fttb3 longest")
    })

    @Test
    fun eachClientTabKeepsItsKeyAsIdAndGetsItsOwnTitleButtonAndItems() {
        val tabs = repository.getOnboardingClientTypes()
        assertEquals(
            listOf("android.onboarding.tab_title_mobile", "android.onboarding.tab_title_fttb", "android.onboarding.tab_title_b2b"),
            tabs.map { it.id },
        )
        assertEquals(listOf("tab_title_mobile", "tab_title_fttb", "tab_title_b2b"), tabs.map { it.title })
        // The tab ids are not translated text, so these lookups only match if the repository keys
        // its tables by the untranslated tab key.
        assertEquals(listOf("title_mobile", "title_fttb", "title_b2b"), tabs.map { repository.getOnboardingTitle(it.id) })
        assertEquals(listOf("button_mobile", "button_fttb", "button_b2b"), tabs.map { repository.getButtonName(it.id) })

        val b2b = repository.getOnboardingItems("android.onboarding.tab_title_b2b")
        assertEquals(listOf("items_btb1", "items_btb2", "items_btb3"), b2b.map { (it as OnboardingItem).title })
        val fttb = repository.getOnboardingItems("android.onboarding.tab_title_fttb")
        // The positions are 1-based: only the first, sixth and seventh fttb entries are headline
        // items, and the other four are not.
        assertEquals(listOf(1, 6, 7), fttb.indices.filter { fttb[it] is OnboardingItem }.map { it + 1 })
        assertEquals(OnboardingItem("items_fttb7", R.drawable.mobile_icon_10), fttb.last())
        // Index 3 is the fourth mobile entry, which is a sub-item carrying only its text.
        assertEquals(OnboardingSubItem("items_mobile4"), repository.getOnboardingItems("android.onboarding.tab_title_mobile")[3])
    }

    @Test
    fun everyIllustrationOfATabMeasuresItsTitleByTheTabsLongestText() {
        val fttb = repository.getOnboardingIllustrations("android.onboarding.tab_title_fttb")
        assertEquals(5, fttb.size)
        // Calling distinct over maxTitle leaves a single value, so every fttb illustration carries
        // the same maxTitle: the text that this translator made the longest, not each
        // illustration's own title.
        assertEquals(listOf("illustration_fttb3 longest"), fttb.map { it.maxTitle }.distinct())
        assertEquals("illustration_fttb2", fttb[1].title)
        assertEquals(R.drawable.illustration_fttb5, fttb[4].pictureId)
        assertEquals(4, repository.getOnboardingIllustrations("android.onboarding.tab_title_b2b").size)
    }

    @Test
    fun anUnknownTabGetsNothing() {
        val id = "android.onboarding.tab_title_other"
        // The key has the tab prefix but matches no known tab, which checks that the lookup needs
        // an exact match.
        assertEquals("", repository.getButtonName(id))
        assertEquals("", repository.getOnboardingTitle(id))
        assertTrue(repository.getOnboardingIllustrations(id).isEmpty())
        assertTrue(repository.getOnboardingItems(id).isEmpty())
    }
}
