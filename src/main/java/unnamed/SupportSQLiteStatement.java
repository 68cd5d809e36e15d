/*
 * Exposes the two ways to run a compiled write statement and read its outcome.
 */
package unnamed;

/**
 * A compiled SQL statement that changes rows: executeUpdateDelete() runs an UPDATE/DELETE and gives
 * the rows changed, executeInsert() runs an INSERT and gives the new row id.
 */
interface SupportSQLiteStatement {
  int executeUpdateDelete();

  long executeInsert();
}
