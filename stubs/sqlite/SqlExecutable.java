// Stand-in for androidx.sqlite SupportSQLiteStatement (execution; Room's AutoClosing statement implements it without members). Only the members the copied library code calls.
package sqlite;

public interface SqlExecutable {
    /**
     * Throws unless overridden, unlike androidx.sqlite.
     */
    default long executeInsert() { throw new UnsupportedOperationException(); }
    default int executeUpdateDelete() { throw new UnsupportedOperationException(); }
}
