/*
 * Base for a prepared SQL statement tied to a connection. Subclasses bind parameters, step through
 * rows and read columns, while the closed-state check lives here.
 */
package unnamed;

public abstract class SqliteStatement implements AutoCloseable {
    public final DbConnection connection;
    /**
     * Once true, throwIfClosed makes reset, and any other caller of that check, fail.
     */
    public boolean closed;
    public final String sql;

    public SqliteStatement(DbConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public abstract void bindBlob(int i, byte[] bytes);

    public abstract void bindDouble(int i, double d);

    /**
     * Takes the value first and the index second, unlike the other bind methods.
     */
    public abstract void bindLong(long j, int i);

    public abstract void bindNull(int i);

    public abstract void bindString(int i, String value);

    /**
     * Reads column 0 as a long, so a single count or flag result gives true for any non-zero
     * value.
     */
    public boolean hasNonZeroLong() {
        return getLong(0) != 0;
    }

    public abstract byte[] getBlob(int i);

    public abstract int getColumnCount();

    public abstract String getColumnName(int i);

    public abstract double getDouble(int i);

    public abstract long getLong(int i);

    public abstract String getText(int i);

    public abstract boolean isNull(int i);

    public void reset() {
        throwIfClosed();
    }

    public abstract boolean step();

    /**
     * The throw after the helper call means execution never continues past a failed check.
     */
    public final void throwIfClosed() {
        if (this.closed) {
            BackgroundModifiers.throwState(21, "statement is closed");
            throw null;
        }
    }
}
