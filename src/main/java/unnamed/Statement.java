/*
 * Abstract SQL statement tied to a connection and its SQL text. Subclasses implement index-based
 * binding, stepping and column reads. getBoolean reads column 0. Before use, callers can check
 * that the statement is not closed.
 */
package unnamed;

public abstract class Statement implements AutoCloseable
{
    public final DatabaseConnection connection;
    public final String sql;
    public boolean closed;
    
    public Statement(final DatabaseConnection connection, final String sql) {
        this.connection = connection;
        this.sql = sql;
    }
    
    /**
     * Treats any nonzero value in column 0 as true.
     */
    public boolean getBoolean() {
        return this.getLong(0) != 0L;
    }
    
    public abstract String getColumnName(final int p0);
    
    public abstract void bindNull(final int p0);
    
    public abstract void bindLong(final int p0, final long p1);
    
    public abstract void bindDouble(final int p0, final double p1);
    
    public abstract void bindText(final int p0, final String p1);
    
    public abstract void bindBlob(final int p0, final byte[] p1);
    
    public abstract boolean step();
    
    public abstract boolean isNull(final int p0);
    
    public abstract long getLong(final int p0);
    
    public abstract double getDouble(final int p0);
    
    public abstract String getText(final int p0);
    
    public abstract byte[] getBlob(final int p0);
    
    public abstract int getColumnCount();
    
    /**
     * Overridable hook whose default only checks that the statement is not closed.
     */
    public void ensureUsable() {
        this.checkNotClosed();
    }
    
    public final void checkNotClosed() {
        if (this.closed) {
            MediaUtil.throwSqlError(21, "statement is closed");
            // If the helper returns, throwing null raises a NullPointerException, so a closed
            // statement never goes on.
            throw null;
        }
    }
}
