/*
 * Room database at schema version 1 with one entity, NotificationItem, whose rows are reached
 * through the NotificationDao returned by notificationDao; the Room implementation class supplies
 * that method and the table setup.
 */
package id.lanmevia.vpnplus.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.NotificationDao;
import model.NotificationItem;

@Database(entities = {NotificationItem.class}, version = 1, exportSchema = false)
public abstract class HaboDatabase extends RoomDatabase {

  public static HaboDatabase instance;

  public static final Companion companion = new Companion(null);

  public abstract NotificationDao notificationDao();

  public static final class Companion {
    public Companion() {}

    public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
