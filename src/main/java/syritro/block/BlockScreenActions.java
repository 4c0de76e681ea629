/*
 * Three parameterless callbacks: retry, learn more and troubleshoot.
 */
package syritro.block;

public interface BlockScreenActions {
    void onRetry();

    void onLearnMore();

    void onTroubleshoot();
}
