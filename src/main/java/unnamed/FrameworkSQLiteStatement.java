/*
 * Forwards update-delete and insert calls to an SQLiteStatement, keeping its own typed reference
 * alongside the base class's private one.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {

  FrameworkSQLiteStatement(SQLiteStatement delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  private final SQLiteStatement delegate;

  @Override
  public int executeUpdateDelete() {
    // Returns the number of rows changed; executeInsert returns the new row id, or -1 on failure.
    return delegate.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    return delegate.executeInsert();
  }
}
