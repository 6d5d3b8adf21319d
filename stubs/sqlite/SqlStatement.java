// Stand-in for androidx.sqlite SupportSQLiteStatement (binding). Only the members the copied library code calls.
package sqlite;

public interface SqlStatement {
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
}
