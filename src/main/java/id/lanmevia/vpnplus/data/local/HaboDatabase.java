package id.lanmevia.vpnplus.data.local;

import androidx.room.h_2;

import dao.NotificationDao;

public abstract class HaboDatabase extends h_2 {

  public static HaboDatabase instance;

  public static final Companion companion = new Companion(null);

  /**
   * Room generates the body of this method in HaboDatabase_Impl.
   */
  public abstract NotificationDao notificationDao();

  public static final class Companion {
    public Companion() {}

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public /* synthetic */ Companion(li.e_2 marker) {
      this();
    }
  }
}
