// Stand-in for Room's DelegatingOpenHelper. Only the members the first-commit library copies call.
package app.bundle;

public interface DelegatingOpenHelper { sqlite.SqlOpenHelper getDelegate(); }
