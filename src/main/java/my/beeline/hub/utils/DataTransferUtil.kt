/*
 * Decides whether to show the data-transfer button.
 */
package my.beeline.hub.utils

import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DashboardResponse

object DataTransferUtil {
    fun showTransferButton(dashboardResponse: DashboardResponse?,
                           balanceCategory: BalanceCategory): Boolean {

        // True only for the "internet" category when the dashboard reports transfer as available;
        // a null response or field gives false.
        return dashboardResponse?.dataTransfer?.available == true &&
                balanceCategory.id == "internet"
    }

}
