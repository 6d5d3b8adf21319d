// Stand-in for androidx.sqlite SupportSQLiteDatabase as the library copies name it (Room's DelegatingDatabase implements it without members). Only the members the copied library code calls.
package sqlite;

public interface SqlDatabase {
    /**
     * Throws unless overridden; androidx.sqlite declares these abstract.
     */
    default void setVersion(int version) { throw new UnsupportedOperationException(); }
    default void execSql(String sql, Object[] bindArgs) { throw new UnsupportedOperationException(); }
    default SqlStatement compileStatement(String sql) { throw new UnsupportedOperationException(); }
}
