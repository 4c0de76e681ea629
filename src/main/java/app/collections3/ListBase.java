/*
 * Subclass that declares no members of its own beyond AnalyticsUtils.
 */
package app.collections3;

public class ListBase extends AnalyticsUtils {
}
