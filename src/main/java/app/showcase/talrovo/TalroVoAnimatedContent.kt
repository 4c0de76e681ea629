/*
 * Renders the sport rail's animated body as a padded, medium-shaped card with a column that stacks
 * the tabs above the best-moment section. The class only holds the rail state, the model and four
 * click callbacks and hands them to these two children without computing anything.
 */
package app.showcase.talrovo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.sport.model.RailModel
import app.sport.model.TalroVoEvent
import app.ui.cards.Card
import briretec.talrovo.TalroVoComponent

/**
 * Animated content of the sport rail: a card holding the rail tabs
 * followed by the best-moment section.
 */
internal class TalroVoAnimatedContent(
    private val railState: TalroVoComponent.State,
    private val railModel: RailModel,
    private val onItemClick: (ClickData) -> Unit,
    private val onTabSelected: (TalroVoEvent) -> Unit,
    private val onHeaderClick: (ClickData) -> Unit,
    private val onFooterClick: (ClickData) -> Unit,
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called inside an
     * animated-visibility content lambda; the body itself never uses that scope.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        Card(
            shape = InitiumTheme.shapes.medium,
            modifier = Modifier.Companion.padding(2.dp),
        ) {
            Column {
                TalroVoTabs(
                    railState = railState,
                    railModel = railModel,
                    onItemClick = onItemClick,
                    onTabSelected = onTabSelected,
                    modifier = Modifier.Companion.fillMaxWidth()
                )

                // This section gets only the model's items plus the header and footer callbacks,
                // never railState.
                TalroVoBestMomentLayout(
                    items = railModel.items,
                    onHeaderClick = onHeaderClick,
                    onFooterClick = onFooterClick
                )
            }
        }
    }
}
