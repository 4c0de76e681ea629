package my.beeline.hub.core_identification.self_service

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DocDatesValidationTest {

    @Test
    fun rejectsAnIssueDayThatDoesNotExist() {
        assertTrue(areDocIssueAndBirthDatesValid("05032020", "05031990"))
        // 32 January 2020 is no date; it must not pass as 1 February 2020.
        assertFalse(areDocIssueAndBirthDatesValid("32012020", "05031990"))
    }
}
