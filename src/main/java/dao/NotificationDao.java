package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.NotificationItem;

/**
 * Access to the stored push messages. Both calls block, so callers run them off the main thread.
 */
@Dao
public interface NotificationDao {

    /** Stores one message and returns its new row id. */
    @Insert
    long insert(NotificationItem item);

    /** All stored messages, the newest first. */
    @Query("SELECT * FROM notification ORDER BY id_notification DESC")
    List<NotificationItem> loadNotifications();
}
