package my.beeline.hub.ui.borrowmoney

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import borrowmoney.BorrowMoneyInfo
import borrowmoney.BorrowMoneyInfoScreen
import borrowmoney.BorrowMoneyViewModel
import app.collections.ImmutableList2
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import org.koin.androidx.compose.koinViewModel
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class BorrowMoneyActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Theme(brand = Brand.BEELINE) {
                val viewModel = koinViewModel<BorrowMoneyViewModel>()

                // All titles and the three info rows are read through localizationManager on each
                // composition, so the screen shows the current translation of every key.
                BorrowMoneyInfoScreen(
                    title = localizationManager.translate("borrow_money.title"),
                    subtitle = localizationManager.translate("borrow_money.sub_title"),
                    BorrowMoneyElementsList = ImmutableList2(
                        listOf(
                            BorrowMoneyInfo(
                                localizationManager.translate("borrow_money.info.title-1"),
                                localizationManager.translate("borrow_money.info.subtitle-1"),
                                BorrowMoneyViewModel.BorrowMoneyIcon.MONEY
                            ),
                            BorrowMoneyInfo(
                                localizationManager.translate("borrow_money.info.title-2"),
                                localizationManager.translate("borrow_money.info.subtitle-2"),
                                BorrowMoneyViewModel.BorrowMoneyIcon.TIME
                            ),
                            BorrowMoneyInfo(
                                localizationManager.translate("borrow_money.info.title-3"),
                                localizationManager.translate("borrow_money.info.subtitle-3"),
                                BorrowMoneyViewModel.BorrowMoneyIcon.PERCENT
                            )
                        )
                    ),
                    connectText = localizationManager.translate("borrow_money.button.debt.title"),
                    onConnect = {
                        val data =
                            viewModel.preferences.getDashboard()?.viewServices?.firstOrNull { it.offerId == "TP_2" }
                        viewModel.analyticsTracker.trackEvent("BorrowClicked")
                        viewModel.commands.post(
                            OrderDialogCommand(
                                OrderDialogActivity.UrlBuilder.buildUrl(
                                    "https://app.example/createOrder",
                                    "action" to "ADD",
                                    "offerId" to (data?.offerId ?: "TP_2"),
                                    "blsChannelId" to (data?.blsChannelId ?: "app"),
                                    "catalog" to data?.catalog,
                                    "productType" to data?.product?.productType,
                                    "name" to data?.product?.name,
                                    "blsSalesChannelId" to data?.blsSalesChannelId,
                                    "deferred" to (data?.deferredConnectionAllowed).toString()
                                )
                            )
                        )
                    },
                    onClose = { finish() }
                )
            }
        }

    }
}
