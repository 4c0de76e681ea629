/*
 * Turns TelcoAction records into button models and arranges them in display groups. toButtonModel
 * picks a model class from the action's buttonStyle and replaces null name, value and url with
 * empty strings. convertActions groups the actions by buttonPosition and calls toButtonModel for
 * each one. It wraps each group's models in a GroupButtonModel together with the factory that
 * builds the inner button views.
 */
package my.beeline.hub.ui.common.buttons.factory

import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.buttons.BaseButtonModel
import my.beeline.hub.ui.common.buttons.BorderButtonViewHolder
import my.beeline.hub.ui.common.buttons.DefaultButtonViewHolder
import my.beeline.hub.ui.common.buttons.DisclaimerButtonViewHolder
import my.beeline.hub.ui.common.buttons.GroupButtonViewHolder
import my.beeline.hub.ui.common.buttons.LinkButtonViewHolder
import my.beeline.hub.ui.common.buttons.WhiteButtonViewHolder

object ActionConverter {
    /**
     * A null action, a null style and any style without its own branch all fall through to
     * DefaultButtonViewHolder's model. The disclaimer model keeps only the name.
     */
    fun toButtonModel(action: TelcoAction?): BaseButtonModel {
        return when (action?.buttonStyle) {
            "link" -> {
                LinkButtonViewHolder.LinkButtonModel(action.name ?: "", action.value ?: "", action.url ?: "")
            }

            "clear" -> {
                BorderButtonViewHolder.BorderButtonModel(action.name ?: "", action.value ?: "", action.url ?: "")
            }

            "white" -> {
                WhiteButtonViewHolder.DefaultButtonModel(action.name ?: "", action.value ?: "", action.url ?: "")
            }

            "disclaimer" -> {
                DisclaimerButtonViewHolder.DisclaimerButtonModel(action.name ?: "")
            }

            "default" -> {
                DefaultButtonViewHolder.DefaultButtonModel(action.name ?: "", action.value ?: "", action.url ?: "")
            }

            else -> {
                // The action itself may be null here, so every field read is null-safe. A null
                // action gives a model with three empty strings.
                DefaultButtonViewHolder.DefaultButtonModel(action?.name ?: "", action?.value ?: "", action?.url ?: "")
            }
        }
    }

    /**
     * A null actions list skips the loop and returns an empty list. The default factory is used
     * for the buttons inside each group.
     */
    fun convertActions(actions: List<TelcoAction?>?, buttonFactory: BaseDisplayViewHolderFactory = ButtonsViewHolderFactory()): List<GroupButtonViewHolder.GroupButtonModel> {
        val result = mutableListOf<GroupButtonViewHolder.GroupButtonModel>()
        // compareBy puts a null key before every number. For positions [2, null, 1, 2] the keys
        // come out as null, 1, 2. groupBy keeps the original order of actions within each key.
        val actionsGroupedByPosition = actions?.groupBy { it?.buttonPosition }?.toSortedMap(compareBy { it })
        actionsGroupedByPosition?.forEach { entry ->
            // Actions without a position each get their own group
            if (entry.key == null) {
                // Tracing [2, null, 1, 2]: the null action makes one group, then the position-1
                // action makes one group, then both position-2 actions share one group, for three
                // groups in all.
                entry.value.forEach { action ->
                    val list = mutableListOf<BaseButtonModel>()
                    result.add(GroupButtonViewHolder.GroupButtonModel(list, buttonFactory))
                    list.add(toButtonModel(action))
                }
            } else {
                val list = mutableListOf<BaseButtonModel>()
                result.add(GroupButtonViewHolder.GroupButtonModel(list, buttonFactory))
                entry.value.forEach { action ->
                    list.add(toButtonModel(action))
                }
            }
        }
        return result
    }
}
