// Stand-in for Room's DelegatingOpenHelper. Only the members the copied library code calls.
package app.bundle;

public interface DelegatingOpenHelper { sqlite.SqlOpenHelper getDelegate(); }
