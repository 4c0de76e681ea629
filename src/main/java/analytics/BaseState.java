package analytics;

/**
 * Base of the state singletons that hand out a shared default value.
 */
public abstract class BaseState {
    public abstract Object getDefaultValue();
}
