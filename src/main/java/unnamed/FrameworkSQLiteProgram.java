/*
 * Keeps the wrapped program in a private final field that subclasses cannot reach, so each
 * subclass holds its own reference.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * The base of the statement wrappers: holds the compiled program they run.
 */
class FrameworkSQLiteProgram {
  private final SQLiteProgram delegate;

  FrameworkSQLiteProgram(SQLiteProgram delegate) {
    this.delegate = delegate;
  }
}
