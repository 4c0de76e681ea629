package app.url.bee;

public abstract class StringResolver {
    /**
     * getValues always returns this same empty array; subclasses supply resolve.
     */
    public final String[] values = new String[0];

    /**
     * Resolves the given argument.
     *
     * @param argument the argument
     * @return the resolved value
     */
    public abstract String resolve(String argument);

    public String[] getValues() {
        return values;
    }
}
