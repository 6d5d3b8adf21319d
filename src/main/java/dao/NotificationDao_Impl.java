/*
 * Backs the notification DAO with hand-bound SQL on the RoomDatabase it is given. insert binds
 * each NotificationItem field to the INSERT through the adapter inside a transaction and returns
 * the new row id. loadNotifications runs the SELECT, resolves every column index by name once and
 * builds one item per row. The two private helpers turn null strings into SQL NULL on the way in
 * and back into Java null on the way out.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.NotificationItem;

/**
 * The Room implementation of NotificationDao (the form room-compiler gives for this interface and
 * the `notification` table of HaboDatabase_Impl).
 */
public final class NotificationDao_Impl implements NotificationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem;

    public NotificationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key for a
                // new item; any other id is stored as given, and under OR ABORT a duplicate id
                // makes the insert throw.
                return "INSERT OR ABORT INTO `notification` (`id_notification`,`title`,`caption`,`content`,`created_at`,`expired_at`,`title_action`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
                // Positions follow the column list: content holds imageUrl, created_at holds date,
                // title_action holds actionText and action holds url, the same order in which the
                // constructor call in loadNotifications reads them back.
                stmt.bindLong(1, value.id);
                bindText(stmt, 2, value.title);
                bindText(stmt, 3, value.caption);
                bindText(stmt, 4, value.imageUrl);
                bindText(stmt, 5, value.date);
                bindText(stmt, 6, value.expiredAt);
                bindText(stmt, 7, value.actionText);
                bindText(stmt, 8, value.url);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public long insert(NotificationItem item) {
        // Throws when called inside a suspending (coroutine) transaction, where this blocking call
        // is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            long id = __insertionAdapterOfNotificationItem.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NotificationItem> loadNotifications() {
        // The query has no bind arguments, hence 0; the pooled statement is handed back in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY id_notification DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looking columns up by name makes the SELECT * order irrelevant; a column missing
            // from the table throws IllegalArgumentException before any row is read.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id_notification");
            final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _caption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _expiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");
            final int _titleAction = CursorUtil.getColumnIndexOrThrow(_cursor, "title_action");
            final int _action = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            // An empty table yields an empty list, never null.
            final List<NotificationItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new NotificationItem(_cursor.getLong(_id), text(_cursor, _title), text(_cursor, _caption),
                        text(_cursor, _content), text(_cursor, _createdAt), text(_cursor, _expiredAt),
                        text(_cursor, _titleAction), text(_cursor, _action)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static String text(Cursor cursor, int index) {
        // Checking isNull first keeps a NULL column as Java null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
