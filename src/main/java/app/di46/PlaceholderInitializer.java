/*
 * StartupTask implementation that declares no members of its own.
 */
package app.di46;

import startup.StartupTask;

public final class PlaceholderInitializer implements StartupTask {
}
