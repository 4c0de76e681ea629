/*
 * Adds nothing of its own; implementing WorkInfo exposes the SUCCEEDED and IN_PROGRESS constants.
 */
package app.work;

public final class WorkStateConstants implements WorkInfo {
}
