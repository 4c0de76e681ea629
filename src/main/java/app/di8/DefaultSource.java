/*
 * A stateless ContentItem whose one shared value is INSTANCE.
 */
package app.di8;

public final class DefaultSource implements ContentItem {
    public static final DefaultSource INSTANCE = new DefaultSource();
}
