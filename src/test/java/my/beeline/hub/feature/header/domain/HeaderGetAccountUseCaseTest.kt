package my.beeline.hub.feature.header.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class HeaderGetAccountUseCaseTest {
    private fun format(subAccount: String) = HeaderGetAccountUseCase(object : AccountHolder {
        override val account = "1"
        override val subAccount = subAccount
    }).execute().account

    @Test
    fun accountNumbersAndPhoneNumbersGetTheirOwnMask() {
        assertEquals("012 345 67 89", format("0123456789"))
        assertEquals("+7 701 234 56 78", format("7012345678"))
        // Neither mask takes a number with its country code, so it is shown as it is.
        assertEquals("77012345678", format("77012345678"))
    }
}
