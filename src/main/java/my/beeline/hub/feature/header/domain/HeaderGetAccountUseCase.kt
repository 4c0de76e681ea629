/*
 * Turns the current sub-account into display text for the header. It runs the value through a
 * two-mask visual transformation and wraps the resulting string in HeaderAccountInfo.
 */
package my.beeline.hub.feature.header.domain

import androidx.compose.ui.text.AnnotatedString
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.design.component.format.Mask
import my.beeline.hub.design.component.format.MaskVisualTransformation
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo

internal class HeaderGetAccountUseCase(
    private val accountHolder: AccountHolder
) {

    fun execute(): HeaderAccountInfo {
        // filter returns a TransformedText, and only its plain string is kept, so the offset
        // mapping is discarded.
        val formattedAccount =
            AccountVisualTransformation().filter(AnnotatedString(accountHolder.subAccount)).text.text

        return HeaderAccountInfo(formattedAccount)
    }

    /**
     * Each mask takes its condition from a separate format object. The first mask lays ten # slots
     * out as 3-3-2-2, and the second puts a +7 prefix before the same grouping.
     */
    class AccountVisualTransformation : MaskVisualTransformation(
        listOf(
            Mask(
                clearFormat = ShortNumberMaskFormat.clearFormat,
                maskString = "### ### ## ##",
                condition = AccountMaskFormat.condition
            ),
            Mask(
                maskString = "+7 ### ### ## ##",
                condition = PlusSevenMaskFormat.condition
            )
        )
    )
}
