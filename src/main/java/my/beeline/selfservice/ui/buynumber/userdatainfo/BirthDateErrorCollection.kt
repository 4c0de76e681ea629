package my.beeline.selfservice.ui.buynumber.userdatainfo

import com.google.gson.internal.b_2
import localization.LocalizationManager
import im.c0_2
import m0.m1_2

internal suspend fun c0_2.collectBirthDateErrors(
    birthDate: m1_2<String>,
    birthDateErrorChanged: (String) -> Unit,
    localizationManager: LocalizationManager,
    birthDateError: m1_2<String>,
    issueDate: m1_2<String>
): Unit {
    // Reacts to birth date changes only; issue date edits do not re-run this check.
    b_2.M { birthDate.value }
        .collect(
            BirthDateErrorCollector<Any?>(
                birthDateErrorChanged,
                localizationManager,
                birthDateError,
                issueDate
            )
        )
}
