/*
 * Empty class implementing the notifications localization source interface.
 */
package app.component;

import feature.components.NotificationsComponent;

public final class NotificationsBannerAction implements NotificationsComponent.NotificationsLocalizationSource {
}
