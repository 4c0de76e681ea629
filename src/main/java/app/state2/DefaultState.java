/*
 * Singleton BaseState whose default value is the StateRegistry singleton, captured once by a
 * static initializer when the class loads.
 */
package app.state2;

import analytics.BaseState;

// Kotlin object singleton.
public final class DefaultState extends BaseState
{
    /**
     * Singleton instance
     */
    public static final DefaultState INSTANCE = new DefaultState();
    public static final StateRegistry defaultValue;

    /**
     * This block runs after INSTANCE is built, so defaultValue is still null while that
     * constructor runs.
     */
    static
    {
        defaultValue = StateRegistry.INSTANCE;
    }

    @Override
    public final StateRegistry getDefaultValue()
    {
        return defaultValue;
    }
}
