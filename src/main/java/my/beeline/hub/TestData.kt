/*
 * Builds a fixed roaming model for the dashboard roaming view holders. Its one item list mixes
 * active, inactive-available and inactive-not-available balance entries. It takes no input and
 * returns a new model on each call. The strings are Russian display text, and the prices are given
 * in tenge.
 */
package my.beeline.hub

import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceActiveViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceInActiveAvailableViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceInActiveNotAvailableViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingViewHolder

/**
 * The explicit DisplayItem type argument lets three different model types share one list, kept in
 * the order written: two active items, then two inactive-available, then two
 * inactive-not-available. Some constructor calls leave out trailing arguments, which the model
 * classes must supply from defaults or overloads.
 */
fun getRoamingUsagesTest(): RoamingViewHolder.RoamingModel =
        RoamingViewHolder.RoamingModel(
                "Роуминг в Армении",
                "СуперВиза S",
                "до 01.03.2018",
                null,
                mutableListOf<DisplayItem>(
                        RoamingBalanceActiveViewHolder.RoamingBalanceActiveModel(
                                "Интернет в роуминге",
                                100,
                                "#84BD00",
                                null,
                                null,
                                true
                        ),
                        RoamingBalanceActiveViewHolder.RoamingBalanceActiveModel(
                                "Звонки в роуминге",
                                80,
                                "#84BD00",
                                "4 Мин"
                        ),
                        RoamingBalanceInActiveAvailableViewHolder.RoamingBalanceInActiveAvailableModel(
                                "Звонки в роуминге",
                                "690 ₸/день",
                                "Пакет включается при любом звонке."
                        ),
                        RoamingBalanceInActiveAvailableViewHolder.RoamingBalanceInActiveAvailableModel(
                                "Сообщения в роуминге",
                                "69 ₸/SMS"
                        ),
                        RoamingBalanceInActiveNotAvailableViewHolder.RoamingBalanceInActiveNotAvailableModel(
                                "Звонки в роуминге",
                                "690 ₸/день",
                                "Пакет включается при любом звонке."
                        ),
                        RoamingBalanceInActiveNotAvailableViewHolder.RoamingBalanceInActiveNotAvailableModel(
                                "Сообщения в роуминге",
                                "69 ₸/SMS"
                        )
                )
        )
