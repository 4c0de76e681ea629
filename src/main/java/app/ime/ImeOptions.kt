package app.ime

import app.intl.LocaleList

/**
 * The configuration of an input session (editor).
 *
 * This configuration helps to instruct the IME on what behavior is expected for the associated
 * editor.
 */
class ImeOptions(
    val singleLine: Boolean,
    @FirstNameLambda
    val capitalization: Int,
    val autoCorrect: Boolean,
    @MiddleNameLambda
    val keyboardType: Int,
    @ASimManagerInteractor
    val imeAction: Int,
    /**
     * A list of system-supported locale tags indicating the languages the user may want to type in.
     */
    val hintLocales: LocaleList
) {
    companion object {
        val Default = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            hintLocales = LocaleList.Default
        )
    }

    /**
     * Only the six constructor fields are compared; the null slot in hashCode is constant, so
     * equal options still hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    /**
     * Booleans hash as 1231 or 1237, as java.lang.Boolean.hashCode does, and each field is then
     * folded in with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = if (singleLine) 1231 else 1237
        result = 31 * result + capitalization
        result = 31 * result + if (autoCorrect) 1231 else 1237
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        result = 31 * result + null.hashCode() // to retain the hashCode after forced inline value class
        result = 31 * result + hintLocales.hashCode()
        return result
    }

    /**
     * platformImeOptions is always printed as null, and the Int fields go through their formatting
     * helpers rather than appearing as raw numbers.
     */
    override fun toString(): String {
        return "ImeOptions(" +
            "singleLine=$singleLine, " +
            "capitalization=${capitalization.capitalizzzation()}, " +
            "autoCorrect=$autoCorrect, " +
            "keyboardType=${keyboardType.type()}, " +
            "imeAction=${imeAction.imeAction()}, " +
            "platformImeOptions=null, " +
            "hintLocales=$hintLocales" +
            ")"
    }
}
