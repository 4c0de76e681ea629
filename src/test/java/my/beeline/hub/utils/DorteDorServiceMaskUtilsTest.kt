/*
 * Tests the mask functions of DorteDorServiceMaskUtils' companion on a five-position mask: a fixed
 * "7", a fixed dash, two required digits and one optional digit. Validation is checked on
 * complete, short, wrong-character and over-long input and on a null config. The data for sending
 * keeps only the sent positions, and rebuilding the masked text from data gives the full text or
 * an empty string.
 */
package my.beeline.hub.utils

import my.beeline.hub.data.models.beeline_pay.service.MaskConfig
import my.beeline.hub.utils.DorteDorServiceMaskUtils.Companion.getDataFromMask
import my.beeline.hub.utils.DorteDorServiceMaskUtils.Companion.getMaskedTextFromData
import my.beeline.hub.utils.DorteDorServiceMaskUtils.Companion.getValidationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DorteDorServiceMaskUtilsTest {
    /**
     * A fixed position: read-only, carries its own value, not sent and not required.
     */
    private fun fixed(value: String) = MaskConfig("TEXT", value, null, readOnly = true, toSend = false, required = false)
    /**
     * A digit position: editable, sent, with no value of its own, required as given.
     */
    private fun digit(required: Boolean) = MaskConfig("NUMBER", null, null, readOnly = false, toSend = true, required = required)

    // "7-##?" : a fixed prefix and dash, two required digits, one optional digit
    private val configs = listOf(fixed("7"), fixed("-"), digit(true), digit(true), digit(false))

    @Test
    fun validationNeedsEveryRequiredPositionAndNoExtraText() {
        assertTrue(getValidationStatus("7-12", configs))
        assertTrue(getValidationStatus("7-123", configs))
        assertFalse(getValidationStatus("7-1", configs))
        // A space where a digit is expected fails even though the text's length fits the mask.
        assertFalse(getValidationStatus("7- 2", configs))
        // Four digits give one more character than the mask has positions.
        assertFalse(getValidationStatus("7-1234", configs))
        // With no config, any text is valid.
        assertTrue(getValidationStatus("anything", null))
    }

    @Test
    fun sentDataAndMaskedTextRoundTrip() {
        // Only the three sent digit positions are kept; the fixed "7-" is dropped.
        assertEquals("123", getDataFromMask("7-123", configs))
        assertEquals("7-123", getMaskedTextFromData("123", configs))
        // Both too many and too few digits for the three sent positions give an empty string, even
        // though the third digit is optional for validation.
        assertEquals("", getMaskedTextFromData("1234", configs))
        assertEquals("", getMaskedTextFromData("12", configs))
    }
}
