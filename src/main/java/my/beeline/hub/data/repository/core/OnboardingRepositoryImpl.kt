/*
 * Builds the onboarding screen content for three client types out of translated strings and
 * drawable resources. getOnboardingClientTypes supplies the tab ids. Each of those ids is then the
 * key that getButtonName, getOnboardingTitle, getOnboardingIllustrations and getOnboardingItems
 * switch on to pick localization keys and icons. The only dependency is the translator, so every
 * call translates its strings again. An id outside the three known ones gives an empty string or
 * an empty list instead of an error.
 */
package my.beeline.hub.data.repository.core

import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.onboarding.OnboardingClientType
import my.beeline.hub.ui.onboarding.viewholder.OnboardingItemViewHolder.OnboardingItem
import my.beeline.hub.ui.onboarding.viewholder.OnboardingSubItemViewHolder.OnboardingSubItem
import my.beeline.hub.ui.onboarding.OnboardingIllustration
import localization.Translator
import my.beeline.hub.R

class OnboardingRepositoryImpl(
    val localizationManager: Translator,
) : OnboardingRepository {

    /**
     * The id is a tab-title key, not a button key; for example "android.onboarding.tab_title_b2b"
     * maps to the translation of "android.onboarding.button_b2b", and any other id returns an
     * empty string.
     */
    override fun getButtonName(id: String): String {
        return when (id) {
            "android.onboarding.tab_title_mobile" -> localizationManager.translate("android.onboarding.button_mobile")
            "android.onboarding.tab_title_b2b" -> localizationManager.translate("android.onboarding.button_b2b")
            "android.onboarding.tab_title_fttb" -> localizationManager.translate("android.onboarding.button_fttb")
            else -> {
                ""
            }
        }
    }

    /**
     * List order (mobile, fttb, b2b) is the tab order. The first argument is the untranslated key
     * that every other method here matches on, so renaming it means changing all the when branches
     * too.
     */
    override fun getOnboardingClientTypes(): List<OnboardingClientType> {
        return arrayListOf(
            OnboardingClientType("android.onboarding.tab_title_mobile", localizationManager.translate("android.onboarding.tab_title_mobile")),
            OnboardingClientType("android.onboarding.tab_title_fttb", localizationManager.translate("android.onboarding.tab_title_fttb")),
            OnboardingClientType("android.onboarding.tab_title_b2b", localizationManager.translate("android.onboarding.tab_title_b2b")),
        )
    }

    /**
     * Each branch translates the page captions, pairs them by index with illustrations of the same
     * number, and passes the longest caption to every page. For example, captions of lengths 12,
     * 30, 18, 25 and 9 give all five pages the 30-character caption; on a tie maxByOrNull keeps
     * the first one.
     */
    override fun getOnboardingIllustrations(id: String): List<OnboardingIllustration> {
        return when (id) {
            "android.onboarding.tab_title_mobile" -> {
                val items = arrayListOf(
                    localizationManager.translate("android.onboarding.illustration_mobile1"),
                    localizationManager.translate("android.onboarding.illustration_mobile2"),
                    localizationManager.translate("android.onboarding.illustration_mobile3"),
                    localizationManager.translate("android.onboarding.illustration_mobile4"),
                    localizationManager.translate("android.onboarding.illustration_mobile5"),
                )
                // The longest text is every page's maxTitle, so all titles take the same height.
                val maxItem = items.maxByOrNull { it.length }

                // Indices 0 to 4 must line up with the five translated keys above, so adding a
                // page means extending both lists together.
                arrayListOf(
                    OnboardingIllustration(items[0], R.drawable.illustration_mobile1, maxItem ?: ""),
                    OnboardingIllustration(items[1], R.drawable.illustration_mobile2, maxItem ?: ""),
                    OnboardingIllustration(items[2], R.drawable.illustration_mobile3, maxItem ?: ""),
                    OnboardingIllustration(items[3], R.drawable.illustration_mobile4, maxItem ?: ""),
                    OnboardingIllustration(items[4], R.drawable.illustration_mobile5, maxItem ?: ""),
                )
            }

            "android.onboarding.tab_title_b2b" -> {
                // The b2b flow has four pages, so only indices 0 to 3 exist below.
                val items = arrayListOf(
                    localizationManager.translate("android.onboarding.illustration_b2b1"),
                    localizationManager.translate("android.onboarding.illustration_b2b2"),
                    localizationManager.translate("android.onboarding.illustration_b2b3"),
                    localizationManager.translate("android.onboarding.illustration_b2b4"),
                )
                // The longest of the four b2b captions is shared across all b2b pages, the same as
                // in the mobile branch.
                val maxItem = items.maxByOrNull { it.length }
                arrayListOf(
                    OnboardingIllustration(items[0], R.drawable.illustration_b2b1, maxItem ?: ""),
                    OnboardingIllustration(items[1], R.drawable.illustration_b2b2, maxItem ?: ""),
                    OnboardingIllustration(items[2], R.drawable.illustration_b2b3, maxItem ?: ""),
                    OnboardingIllustration(items[3], R.drawable.illustration_b2b4, maxItem ?: ""),
                )
            }

            "android.onboarding.tab_title_fttb" -> {
                // The fttb flow has five pages, matching illustration_fttb1 through
                // illustration_fttb5.
                val items = arrayListOf(
                    localizationManager.translate("android.onboarding.illustration_fttb1"),
                    localizationManager.translate("android.onboarding.illustration_fttb2"),
                    localizationManager.translate("android.onboarding.illustration_fttb3"),
                    localizationManager.translate("android.onboarding.illustration_fttb4"),
                    localizationManager.translate("android.onboarding.illustration_fttb5"),
                )
                val maxItem = items.maxByOrNull { it.length }
                arrayListOf(
                    OnboardingIllustration(items[0], R.drawable.illustration_fttb1, maxItem ?: ""),
                    OnboardingIllustration(items[1], R.drawable.illustration_fttb2, maxItem ?: ""),
                    OnboardingIllustration(items[2], R.drawable.illustration_fttb3, maxItem ?: ""),
                    OnboardingIllustration(items[3], R.drawable.illustration_fttb4, maxItem ?: ""),
                    OnboardingIllustration(items[4], R.drawable.illustration_fttb5, maxItem ?: ""),
                )
            }

            else -> {
                // An unknown id yields no pages at all rather than a default set.
                emptyList()
            }
        }
    }

    /**
     * Returns a mixed DisplayItem list in display order. OnboardingItem carries text plus an icon,
     * and OnboardingSubItem carries text only. For mobile the sequence is three items, three
     * sub-items, then one item.
     */
    override fun getOnboardingItems(id: String): List<DisplayItem> {
        return when (id) {
            "android.onboarding.tab_title_mobile" -> {
                arrayListOf(
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_mobile1"),
                        R.drawable.mobile_icon_1
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_mobile2"),
                        R.drawable.mobile_icon_2
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_mobile3"),
                        R.drawable.mobile_icon_3
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_mobile4")
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_mobile5")
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_mobile6")
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_mobile7"),
                        R.drawable.mobile_icon_4
                    ),

                    )
            }

            "android.onboarding.tab_title_b2b" -> {
                // The b2b keys are spelled "items_btb", not "items_b2b", and must match the
                // localization keys exactly as written.
                arrayListOf(
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_btb1"),
                        R.drawable.mobile_icon_5
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_btb2"),
                        R.drawable.mobile_icon_6
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_btb3"),
                        R.drawable.mobile_icon_7
                    ),
                )
            }

            "android.onboarding.tab_title_fttb" -> {
                // The fttb sequence is one item, four sub-items, then two items. Its icons
                // continue the shared numbering with mobile_icon_8 to mobile_icon_10.
                arrayListOf(
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_fttb1"),
                        R.drawable.mobile_icon_8
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_fttb2")
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_fttb3")
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_fttb4")
                    ),
                    OnboardingSubItem(
                        localizationManager.translate("android.onboarding.items_fttb5")
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_fttb6"),
                        R.drawable.mobile_icon_9
                    ),
                    OnboardingItem(
                        localizationManager.translate("android.onboarding.items_fttb7"),
                        R.drawable.mobile_icon_10
                    ),

                    )
            }

            else -> {
                // An unknown id shows an empty list.
                emptyList()
            }
        }
    }

    /**
     * Uses the same id-to-key mapping as getButtonName, with an empty string for an unknown id.
     */
    override fun getOnboardingTitle(id: String): String {
        return when (id) {
            "android.onboarding.tab_title_mobile" -> localizationManager.translate("android.onboarding.title_mobile")
            "android.onboarding.tab_title_b2b" -> localizationManager.translate("android.onboarding.title_b2b")
            "android.onboarding.tab_title_fttb" -> localizationManager.translate("android.onboarding.title_fttb")
            else -> {
                ""
            }
        }
    }

}
