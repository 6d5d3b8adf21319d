package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored push message: a row of the Room table `notification`. It also travels as Gson JSON to
 * NotificationWorker and DetailNotificationActivity, so its fields are plain values.
 */
@Entity(tableName = "notification")
data class NotificationItem(
    @JvmField @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_notification") val id: Long = 0,
    @JvmField val title: String? = null,
    @JvmField val caption: String? = null,
    /** The picture shown with the message (payload key "content"). */
    @JvmField @ColumnInfo(name = "content") val imageUrl: String? = null,
    /** Receive time in milliseconds, as a decimal string. */
    @JvmField @ColumnInfo(name = "created_at") val date: String? = null,
    @JvmField @ColumnInfo(name = "expired_at") val expiredAt: String? = null,
    /** Label of the action button (payload key "title_action"). */
    @JvmField @ColumnInfo(name = "title_action") val actionText: String? = null,
    /** The link the message opens (payload key "action"). */
    @JvmField @ColumnInfo(name = "action") val url: String? = null
)
