package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * The base of the statement wrappers: holds the compiled program they run.
 */
class ar {
  private final SQLiteProgram a;

  ar(SQLiteProgram delegate) {
    a = delegate;
  }
}
