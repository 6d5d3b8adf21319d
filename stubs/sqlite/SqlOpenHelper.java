// Stand-in for androidx.sqlite SupportSQLiteOpenHelper. Only the members the copied library code calls.
package sqlite;

public interface SqlOpenHelper {
    SqlDatabase getWritableDatabase();
    void close();
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
