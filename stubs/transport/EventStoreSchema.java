/* Stand-in for datatransport's SchemaManager: the SQLite helper of its event store. */
package transport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStoreSchema extends SQLiteOpenHelper {
  public static final int version = 1;

  public EventStoreSchema(Context context, Integer version, String name) {
    super(context, name, null, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Only one table, unlike datatransport's schema, which has several.
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
