/*
 * Binder that also runs its statement, returning an int for updates and deletes and a long for
 * inserts.
 */
package app.sqlite;

public interface SqlStatement extends SqlBinder {
    void execute();

    int executeUpdateDelete();

    long executeInsert();
}
