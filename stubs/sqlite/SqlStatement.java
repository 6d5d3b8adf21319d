// Stand-in for androidx.sqlite SupportSQLiteStatement (binding). Only the members the first-commit library copies call.
package sqlite;

public interface SqlStatement {
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
}
