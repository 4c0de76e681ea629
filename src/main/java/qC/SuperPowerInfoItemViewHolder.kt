/*
 * Shows a super-power card in a list by rendering Compose content into a ComposeView. The init
 * block finds that view and fails fast if it is missing. On a SuperPowerInfoItemModel, bind sets a
 * themed column with an icon, a translated header and an IncludedItem built from the model, and
 * ignores other items.
 */
package qC

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ComposeOnlyBinding
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.koin.GlobalKoinContext
import app.di.KoinScopeOwner
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import my.beeline.hub.R
import tariff.component.IncludedItem
import kotlin.LazyThreadSafetyMode

class SuperPowerInfoItemViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val composeHolder: ComposeOnlyBinding

    init {
        val composeView: ComposeView? = containerView.findViewById(R.id.composeView)
        if (composeView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + containerView.resources.getResourceName(R.id.composeView)
            )
        }
        // Throws ClassCastException unless the root view is a ConstraintLayout.
        containerView as ConstraintLayout
        composeHolder = ComposeOnlyBinding(composeView)
    }

    // Resolved from the holder's own scope when it has one, otherwise from the global container
    private val strings: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Runs once, on the first use from bind's content, and the lock makes concurrent first
        // reads share one instance. Checking the runtime type lets a subclass that implements
        // KoinScopeOwner use its own scope.
        val holder: Any = this
        if (holder is KoinScopeOwner) {
            holder.scope.get<Translator>()
        } else {
            GlobalKoinContext.get().get<Translator>()
        }
    }

    /**
     * Items of other types are ignored, leaving whatever content the view already shows.
     */
    override fun bind(position: Int, item: Any) {
        (item as? SuperPowerInfoItemModel)?.let {
            // Each bind replaces the whole composition, so a recycled holder shows only the latest
            // item.
            composeHolder.composeView.setContent {
                AppTheme {
                    // Full-width column on the lvl1 surface color, with 16dp padding on every
                    // side.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                                shape = RectangleShape
                            )
                            .padding(16.dp)
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_insight_white),
                                contentDescription = "Super power icon"
                            )

                            Spacer(Modifier.width(12.dp))

                            // The key is fixed, so the header is identical for every item.
                            Text(
                                text = strings.translate("SuperPower.Title.ActivePower"),
                                style = AppTheme.typography.title
                            )
                        }

                        Spacer(Modifier.height(16.dp))

                        // Takes the model's name, icon URL and description, and passes the URL to
                        // IncludedItem unchanged.
                        IncludedItem(
                            title = it.name,
                            icon = it.iconUrl,
                            description = it.description
                        )
                    }
                }
            }
        }
    }

    /**
     * Display item for this holder; bind renders only when it receives this type.
     */
    data class SuperPowerInfoItemModel(
        val name: String,
        val description: String,
        val iconUrl: String
    ) : DisplayItem()
}
