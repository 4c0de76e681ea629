/*
 * Holds up to four usage sections (balance, calls, SMS and internet), each independently nullable,
 * so any subset may be present.
 */
package dto.transaction

import app.usage.dto.B2BBalanceSection
import app.usage.dto.B2BCallsSection
import app.usage.dto.B2BInternetSection
import app.usage.dto.B2BSmsSection

data class DorleRenSection(
    val balanceSection: B2BBalanceSection?,
    val callsSection: B2BCallsSection?,
    val smsSection: B2BSmsSection?,
    val internetSection: B2BInternetSection?
)
