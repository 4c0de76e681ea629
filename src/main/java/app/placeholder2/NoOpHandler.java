/*
 * An empty NotificationConfig implementation that adds no members of its own.
 */
package app.placeholder2;

import notification.NotificationConfig;

public final class NoOpHandler implements NotificationConfig {
}
