// Stand-in for androidx.sqlite SupportSQLiteOpenHelper. Only the members the first-commit library copies call.
package sqlite;

public interface SqlOpenHelper {
    SqlDatabase getWritableDatabase();
    void close();
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
