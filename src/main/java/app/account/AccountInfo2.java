/*
 * Exposes a main account and a sub account as strings.
 */
package app.account;

public interface AccountInfo2 {
    String getMainAccount();
    String getSubAccount();
}
