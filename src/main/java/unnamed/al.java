package unnamed;

/**
 * A compiled SQL statement that changes rows: a() runs an UPDATE/DELETE and gives the rows changed,
 * b() runs an INSERT and gives the new row id.
 */
interface al {
  int a();

  long b();
}
