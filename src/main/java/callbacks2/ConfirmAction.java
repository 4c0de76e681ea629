/*
 * One-method callback: execute takes no arguments and returns no value.
 */
package callbacks2;

public interface ConfirmAction {
    void execute();
}
