package my.beeline.selfservice.ui.buynumber.userdatainfo

import com.google.gson.internal.b_2
import localization.LocalizationManager
import im.c0_2
import m0.m1_2

internal suspend fun c0_2.collectIssueDateErrors(
    issueDate: m1_2<String>,
    issueDateErrorChanged: (String) -> Unit,
    localizationManager: LocalizationManager,
    issueDateError: m1_2<String>,
    birthDate: m1_2<String>
): Unit {
    // Each new issue date value is validated; birth date is read at that moment, not observed.
    b_2.M { issueDate.value }
        .collect(
            IssueDateErrorCollector<Any?>(
                issueDateErrorChanged,
                localizationManager,
                issueDateError,
                birthDate
            )
        )
}
