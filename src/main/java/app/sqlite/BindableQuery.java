/*
 * SQL text paired with a step that binds its arguments to a SqlBinder.
 */
package app.sqlite;

public interface BindableQuery {
    void bind(SqlBinder sqlBinder);

    String getSql();
}
