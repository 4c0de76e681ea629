/*
 * Shows a bottom sheet that offers ways to top up: a Halyk card, a bank card, or borrowing money.
 * RechargeMethodDialog gets its dependencies from Koin, applies the sheet style in onCreate, logs
 * an analytics event, and hosts Compose content inside Theme. RechargeMethods builds the sheet
 * body: a drag handle, a translated headline, and one Recharge row per option. It passes each tap
 * straight to the callback the caller supplied. Each Recharge row is fully clickable and ends with
 * a chevron.
 */
package borrowmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics8.Event
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.text.Text
import app.designsystem.theme.Theme
import app.di.modules.CaseInvoker
import app.screens3.AccountKeyedScreen
import app.screens3.ScreenNavigator
import app.theme.AppTheme
import app.ui.surface.Surface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import designsystem.icon.Icon
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.get

/**
 * Its fields use Koin inject or lazy, so nothing is resolved until first access, after the
 * fragment is attached.
 */
class RechargeMethodDialog : BottomSheetDialogFragment() {
    private val screen by inject<AccountKeyedScreen>()
    private val caseInvoker by lazy { CaseInvoker(this) }
    val analytics by inject<ScreenNavigator>()
    private val preferences by inject<Preferences>()
    /**
     * When first read, this requires the host activity to be an IdentityDocumentCaseActivity. Any
     * other host makes the cast throw.
     */
    private val tapEnabled by lazy { (requireActivity() as IdentityDocumentCaseActivity).tapEnabled }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate because the dialog is built later with this theme.
        // Setting it after onCreateDialog would have no effect.
        setStyle(STYLE_NO_TITLE, R.style.initium_fintech_bottom_sheet)
        // This event is tracked on every onCreate, so a fragment re-created after a configuration
        // change logs it again.
        analytics.track(Event("HomePageClicked", emptyMap()))
    }

    /**
     * No XML is inflated; the view returned is a Compose host, and Theme supplies the theme that
     * the content reads.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createComposeView {
        Theme {
            RechargeMethodDialogContent()
        }
    }
}

/**
 * The whole row is the click target, not only the chevron. The modifier has no default, so callers
 * must always pass one, and each caller supplies its own padding.
 */
@Composable
fun Recharge(
    onClick: () -> Unit,
    title: String,
    description: String,
    icon: Int,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        // weight(1f) lets the text column take all the leftover width, which pushes the chevron to
        // the row's far end whatever the title length.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = AppTheme.typography.title,
            )
            Text(
                text = description,
                style = AppTheme.typography.description,
            )
        }
        // The chevron icon is fetched with an explicit currentComposer instead of being called as
        // a composable.
        Icon(
            painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
            contentDescription = null,
        )
    }
}

/**
 * If the caller passes no Translator, strings is resolved from Koin during composition. Every text
 * comes from a translation key, so missing keys show up at runtime.
 */
@Composable
fun RechargeMethods(
    halykAvailable: Boolean,
    onHalykCard: () -> Unit,
    onBankCard: () -> Unit,
    onBorrowMoney: () -> Unit,
    modifier: Modifier = Modifier,
    strings: Translator = get(),
) {
    // Only the top corners are rounded, so the surface sits flush against the screen's bottom edge
    // as a sheet.
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    val background = AppTheme.colors.background
    Surface(
        modifier = modifier,
        shape = shape,
        color = background.elevatedColor,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(8.dp))
            // A 40 by 4 dp bar in the disabled border colour, drawn as the sheet's drag handle.
            Box(
                Modifier
                    .graphicsLayer { clip = true }
                    .background(
                        color = AppTheme.colors.border.disabledColor,
                        shape = RectangleShape,
                    )
                    .size(
                        width = 40.dp,
                        height = 4.dp,
                    ),
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = strings.translate("borrow_money.title.recharge"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AppTheme.typography.headline,
            )
            Spacer(Modifier.height(16.dp))
            // The Halyk row appears only when halykAvailable is true. When it is false, the bank
            // card row comes first and the sheet has two options.
            if (halykAvailable) {
                Recharge(
                    icon = R.drawable.ic_halyk,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    title = strings.translate("fix.payment.halyk.title"),
                    description = strings.translate("fix.payment.halyk.description"),
                    onClick = onHalykCard,
                )
            }
            Recharge(
                icon = R.drawable.ic_bank_card,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                title = strings.translate("borrow_money.bank_card.title"),
                description = strings.translate("borrow_money.bank_card.description"),
                onClick = onBankCard,
            )
            Recharge(
                icon = R.drawable.ic_dollar,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                title = strings.translate("borrow_money.debt.title"),
                description = strings.translate("borrow_money.debt.description"),
                onClick = onBorrowMoney,
            )
            // The 44dp bottom spacer keeps the last row clear of the screen's bottom edge.
            Spacer(Modifier.height(44.dp))
        }
    }
}
