/*
 * Shows a bottom sheet of ways to recharge, and runs the option the user picks. newInstance stores
 * two arguments. The fragment reads them lazily and passes them into the RechargeMethods
 * composable through fragmentComposeView. Each option's callback logs an analytics event, starts
 * an activity or a browser intent, and then dismisses the sheet. RechargeMethods draws a drag
 * handle, a title and two or three Recharge rows, depending on showHalyk. Recharge draws one
 * clickable row with an icon, two lines of text and a trailing arrow.
 */
package my.beeline.hub.ui.borrowmoney

import android.content.Intent
import android.net.Uri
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
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.dynamic_feature.PaymentFacade
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.PaymentFromType
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject

/**
 * Build instances with newInstance so that the argument keys read by the lazy fields are present;
 * a bare constructor call leaves both fields at their defaults.
 */
class RechargeMethodDialog : BottomSheetDialogFragment() {

    val borrowMoneyAnalytics: BorrowMoneyAnalytics by inject()

    private val preferences: Preferences by inject()

    /**
     * Each lazy value reads arguments once, on first access, and keeps that result. A missing
     * bundle or key gives false here.
     */
    internal val isFromFixDashboard by lazy { arguments?.getBoolean("IS_FROM_FIX_DASHBOARD") ?: false }
    /**
     * If newInstance stored a null account, getString returns null and the field becomes an empty
     * string.
     */
    internal val fixedInternAccount by lazy { arguments?.getString("FIXED_INTERNET_ACCOUNT") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, or the custom bottom
        // sheet theme is not applied.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        InitiumTheme {
            // When isFromFixDashboard is false, the first row is hidden. The card payment intent
            // then gets null for both account and paymentFromType, because takeIf drops them. When
            // it is true, the account and DASHBOARD are passed through.
            RechargeMethods(
                showHalyk = isFromFixDashboard,
                onHalykCard = {
                    borrowMoneyAnalytics.fixHalykCardClick()
                    redirectToHalykPay()
                    dismiss()
                },
                onBankCard = {
                    borrowMoneyAnalytics.bankCardRechargeClick()
                    startActivity(
                        PaymentFacade.getIntent(
                            account = fixedInternAccount.takeIf { isFromFixDashboard },
                            paymentFromType = PaymentFromType.DASHBOARD.takeIf { isFromFixDashboard },
                        )
                    )
                    dismiss()
                },
                onBorrowMoney = {
                    borrowMoneyAnalytics.borrowMoneyRechargeClick()
                    if (isFromFixDashboard) borrowMoneyAnalytics.fixBorrowMoneyRechargeClick()
                    startActivity(Intent(requireContext(), BorrowMoneyActivity::class.java))
                    dismiss()
                },
            )
        }
    }

    /**
     * The URL is built from preferences.subAccount at the moment of the click, not from
     * fixedInternAccount. ACTION_VIEW leaves the choice of the handling app, such as a browser, to
     * the system.
     */
    fun redirectToHalykPay() {
        val contractHalyk =
            "https://homebank.kz/payments/beelineInternetAtHomeByLogin?contract=${preferences.subAccount}"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(contractHalyk)
        startActivity(i)
    }

    companion object {
        const val TAG = "RechargeMethodDialog"

        /**
         * These keys must match the literal keys read by isFromFixDashboard and
         * fixedInternAccount.
         */
        fun newInstance(isFromFixDashboard: Boolean, fixedInternAccount: String?) = RechargeMethodDialog().apply {
            arguments = bundleOf(
                "IS_FROM_FIX_DASHBOARD" to isFromFixDashboard,
                "FIXED_INTERNET_ACCOUNT" to fixedInternAccount
            )
        }
    }
}

/**
 * A stateless layout: every action is delegated to the three callbacks, and every visible string
 * is looked up by key through the injected LocalizationManager.
 */
@Composable
fun RechargeMethods(
    showHalyk: Boolean,
    onHalykCard: () -> Unit,
    onBankCard: () -> Unit,
    onBorrowMoney: () -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject(),
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        color = InitiumTheme.colors.backgroundColors.primary,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(8.dp))

            // Drag handle
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Clipping is set on the layer before the background is drawn, so the grey
                        // bar gets its 2 dp rounded corners.
                        shape = RoundedCornerShape(2.dp)
                        clip = true
                    }
                    .background(InitiumTheme.colors.borderColors.disabled)
                    .size(width = 40.dp, height = 4.dp),
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = manager.getString("borrow_money.title.recharge"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = InitiumTheme.typography.h4,
            )

            Spacer(modifier = Modifier.size(16.dp))

            // With showHalyk false, only the bank card and borrow money rows are shown, and the
            // title is followed directly by the bank card row.
            if (showHalyk) {
                Recharge(
                    onClick = onHalykCard,
                    title = manager.getString("fix.payment.halyk.title"),
                    description = manager.getString("fix.payment.halyk.description"),
                    iconRes = R.drawable.ic_halyk_pay,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }

            Recharge(
                onClick = onBankCard,
                title = manager.getString("borrow_money.bank_card.title"),
                description = manager.getString("borrow_money.bank_card.description"),
                iconRes = R.drawable.ic_card_borrow_money,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )

            Recharge(
                onClick = onBorrowMoney,
                title = manager.getString("borrow_money.debt.title"),
                description = manager.getString("borrow_money.debt.description"),
                iconRes = R.drawable.ic_money_borrow_money,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )

            // Bottom gap of 44 dp, so the last row does not touch the bottom edge of the sheet.
            Spacer(modifier = Modifier.size(44.dp))
        }
    }
}

/**
 * Preview with showHalyk true, so all three rows appear; the empty callbacks mean that taps do
 * nothing.
 */
@Preview
@Composable
private fun PreviewRechargeMethods() = InitiumTheme {
    RechargeMethods(
        showHalyk = true,
        onHalykCard = {},
        onBankCard = {},
        onBorrowMoney = {},
    )
}

/**
 * Renders one Recharge row on its own, without a modifier, so it shows with no outer padding.
 */
@Preview
@Composable
private fun PreviewRecharge() = InitiumTheme {
    Recharge(
        onClick = {},
        title = "Чем заменить эту надпись отрисовка будет?",
        description = "Да эта надпись никому не видна, лучше включите и выключите режим разработчика",
        iconRes = R.drawable.ic_halyk_pay,
    )
}

/**
 * iconRes must be a drawable resource id, because painterResource loads it directly.
 */
@Composable
internal fun Recharge(
    onClick: () -> Unit,
    title: String,
    description: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
) {
    // clickable is chained after the caller's modifier. With the padding passed in by
    // RechargeMethods, the touch area and ripple cover only the area inside that padding.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and arrow have null content descriptions, so accessibility services read only
        // the title and description text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )

        // weight(1f) gives the text column all the width left over, which pushes the arrow icon to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(text = title, style = InitiumTheme.typography.subtitle1Medium)
            Text(text = description, style = InitiumTheme.typography.body2)
        }

        Icon(imageVector = Icons.Rounded.ArrowForwardIos, contentDescription = null)
    }
}
