/*
 * Wraps another SQLite open helper, forwarding the database name and the write-ahead-logging
 * setting to the stored delegate. The nested QueryArgs holds SQL text with ordered bind values,
 * which DispatchingCallback binds into a compiled statement.
 */
package app.bundle;

import java.io.IOException;
import java.util.ArrayList;

public final class OpenHelperDelegate
  implements sqlite.SqlOpenHelper, DelegatingOpenHelper
{
  /**
   * getDatabaseName and setWriteAheadLoggingEnabled dereference this, so it must be set before
   * either is called.
   */
  public sqlite.SqlOpenHelper delegate;
  public OpenHelperDelegate.DelegatingDatabase db;

  @Override
  public sqlite.SqlOpenHelper getDelegate()
  {
    return this.delegate;
  }

  @Override
  public sqlite.SqlDatabase getWritableDatabase()
  {
    throw null;
  }

  @Override
  public void close()
  {
    try
    {
      try
      {
        if (false) {
          throw (IOException) null;
        }
        throw null;
      }
      catch (IOException e)
      {
        throw e;
      }
    }
    catch (Throwable thrown)
    {
      // Rethrows the caught exception without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getDatabaseName()
  {
    return this.delegate.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled)
  {
    this.delegate.setWriteAheadLoggingEnabled(enabled);
  }

  /**
   * The cast to type variable T is unchecked, so any Throwable, checked or not, escapes without a
   * throws clause. The return type only lets callers write it as a throw expression.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  public static class QueryArgs
    implements sqlite.SqlExecutable
  {
    public String sql;
    /**
     * Values follow the order of the SQL placeholders: element 0 binds to index 1.
     */
    public ArrayList<Object> bindArgs;
  }

  public static final class DelegatingDatabase
    implements sqlite.SqlDatabase
  {
  }
}
