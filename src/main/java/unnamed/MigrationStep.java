/*
 * Base class for a migration between two versions, stored as bytes, so only values from -128 to
 * 127 survive the narrowing. A subclass must override one of the two migrate methods:
 * migrateConnection passes the connection's delegate to migrateDatabase, whose default throws
 * ExceptionWithCode.
 */
package unnamed;

public abstract class MigrationStep {

    public final byte startVersion;

    public final byte endVersion;

    public MigrationStep(int i, int i2) {
        this.startVersion = (byte) i;
        this.endVersion = (byte) i2;
    }

    public void migrateDatabase(SupportDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.getClass();
        throw new ExceptionWithCode("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateConnection(Database connection) {
        connection.getClass();
        if (!(connection instanceof Database)) {
            throw new ExceptionWithCode("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrateDatabase(connection.delegate);
    }
}
