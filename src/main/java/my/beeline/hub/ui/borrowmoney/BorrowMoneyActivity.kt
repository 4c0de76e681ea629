/*
 * Shows the borrow-money info screen in Compose under the Beeline theme, with every text looked up
 * by key through localizationManager and the info list built by a Koin-provided
 * BorrowMoneyViewModel. The call-to-action button calls the view model's connectToBorrowMoney, and
 * the back action finishes the activity.
 */
package my.beeline.hub.ui.borrowmoney

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import org.koin.androidx.compose.koinViewModel
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class BorrowMoneyActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Theme(brand = Brand.BEELINE) {
                // koinViewModel scopes the view model to the current ViewModelStoreOwner, so
                // recomposition reuses the same instance.
                val viewModel = koinViewModel<BorrowMoneyViewModel>()

                BorrowMoneyInfoScreen(
                    title = localizationManager.translate("borrow_money.title"),
                    question = localizationManager.translate("borrow_money.sub_title"),
                    infoList = viewModel.buildInfoList(localizationManager),
                    cta = localizationManager.translate("borrow_money.button.debt.title"),
                    ctaAction = viewModel::connectToBorrowMoney,
                    backAction = { finish() }
                )
            }
        }

    }
}
