/*
 * Builds a fixed three-item NotificationList and renders it with DashboardNotificationSection
 * inside a Box, exposed as a composable lambda value on an object. The list is created inside the
 * lambda without remember, so it is rebuilt on every recomposition.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import my.beeline.hub.ui.dashboard.domain.Notification
import my.beeline.hub.ui.dashboard.domain.NotificationList

object DashboardNotificationSectionPreview {
    val notificationSectionPreview: @Composable () -> Unit = @Composable {
        Box {
            // All three entries share the same text, colour strings and last argument. The first
            // differs from the other two only in its empty second argument, so the section gets
            // that field both empty and filled.
            val list = NotificationList(
                listOf(
                    Notification(
                        "1", "",
                        "Пополните счет на 1000 рублей и получите 1000 рублей на счет бонусами",
                        "#F5F5F5",
                        "#000000",
                        "https://operator.example"
                    ),
                    Notification(
                        "2",
                        "https://operator.example/static/media/logo.5d5d9eef.svg",
                        "Пополните счет на 1000 рублей и получите 1000 рублей на счет бонусами",
                        "#F5F5F5",
                        "#000000",
                        "https://operator.example"
                    ),
                    Notification(
                        "3",
                        "https://operator.example/static/media/logo.5d5d9eef.svg",
                        "Пополните счет на 1000 рублей и получите 1000 рублей на счет бонусами",
                        "#F5F5F5",
                        "#000000",
                        "https://operator.example"
                    )
                )
            )
            // The two-argument callback ignores its inputs, so interactions do nothing here, and
            // fillMaxWidth stretches the section to the Box's width.
            DashboardNotificationSection(
                { _, _ -> },
                list,
                Modifier.fillMaxWidth()
            )
        }
    }
}
