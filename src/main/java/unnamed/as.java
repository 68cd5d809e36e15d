package unnamed;

import android.database.sqlite.SQLiteStatement;

class as extends ar implements al {

  as(SQLiteStatement delegate) {
    super(delegate);
    a = delegate;
  }

  private final SQLiteStatement a;

  @Override
  public int a() {
    return a.executeUpdateDelete();
  }

  @Override
  public long b() {
    return a.executeInsert();
  }
}
