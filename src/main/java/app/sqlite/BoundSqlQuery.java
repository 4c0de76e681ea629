/*
 * Holds SQL text with optional positional arguments and binds them through SqlArgumentBinder,
 * which maps each Java value to the matching SqlBinder call by its runtime type.
 */
package app.sqlite;

public final class BoundSqlQuery implements BindableQuery {
    public final String sql;
    public final Object[] bindArgs;

    public BoundSqlQuery(String sql) {
        this.sql = sql;
        // With no arguments bind has nothing to do, since the binder skips a null array.
        this.bindArgs = null;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    public BoundSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    public static final class SqlArgumentBinder {
        /**
         * Walks args in order; a null array binds nothing, and the first unsupported value throws
         * after the earlier ones have already been bound.
         */
        public static void bind(SqlBinder sqlBinder, Object[] args) {
            if (args != null) {
                int i = 0;
                for (Object arg : args) {
                    // The index is raised before binding, so parameters are 1-based: args {"a", 5}
                    // bind "a" at 1 and 5L at 2.
                    i++;
                    if (arg == null) {
                        sqlBinder.bindNull(i);
                    } else if (arg instanceof byte[]) {
                        sqlBinder.bindBlob(i, (byte[]) arg);
                    } else if (arg instanceof Float) {
                        // Float is widened to double, and below, Integer, Short and Byte are
                        // widened to long.
                        sqlBinder.bindDouble(i, ((Number) arg).floatValue());
                    } else if (arg instanceof Double) {
                        sqlBinder.bindDouble(i, ((Number) arg).doubleValue());
                    } else if (arg instanceof Long) {
                        sqlBinder.bindLong(i, ((Number) arg).longValue());
                    } else if (arg instanceof Integer) {
                        sqlBinder.bindLong(i, (long) ((Number) arg).intValue());
                    } else if (arg instanceof Short) {
                        sqlBinder.bindLong(i, (long) ((Number) arg).shortValue());
                    } else if (arg instanceof Byte) {
                        sqlBinder.bindLong(i, (long) ((Number) arg).byteValue());
                    } else if (arg instanceof String) {
                        sqlBinder.bindString(i, (String) arg);
                    } else if (arg instanceof Boolean) {
                        // Boolean binds as a long, 1 for true and 0 for false.
                        sqlBinder.bindLong(i, ((Boolean) arg).booleanValue() ? 1 : 0);
                    } else {
                        // Any other type, such as a Character, is rejected with its value and
                        // index in the message.
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + i + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                }
            }
        }
    }

    @Override
    public final void bind(SqlBinder sqlBinder) {
        BoundSqlQuery.SqlArgumentBinder.bind(sqlBinder, this.bindArgs);
    }
}
