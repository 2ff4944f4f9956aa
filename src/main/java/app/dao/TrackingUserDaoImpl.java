package app.dao;

import android.database.Cursor;

import androidx.activity.m_2;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackingUserDaoImpl implements TrackingUserDao {
    public final RoomDatabase __db;
    public final TrackingUserInsertAdapter __insertAdapterOfTrackingUser;
    public final TrackingUserDeleteStatement __deleteStatementOfTrackingUser;

    public TrackingUserDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertAdapterOfTrackingUser = new TrackingUserInsertAdapter(database);
        this.__deleteStatementOfTrackingUser = new TrackingUserDeleteStatement(database);
    }

    @Override
    public final void insert(TrackingUser user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfTrackingUser.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(TrackingUser user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            TrackingUserDeleteStatement statement = this.__deleteStatementOfTrackingUser;
            SupportSQLiteStatement stmt = statement.acquire();
            try {
                statement.bind(stmt, user);
                stmt.executeUpdateDelete();
            } finally {
                statement.release(stmt);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // decoded value is not used
        m_2.x("", "");
        String sql = m_2.x("", "");
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sql, 0);
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(sqlQuery);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, m_2.x("", ""));
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                TrackingUser trackingUser = new TrackingUser();
                if (query.isNull(columnIndexOrThrow)) {
                    trackingUser.setCode(null);
                } else {
                    trackingUser.setCode(query.getString(columnIndexOrThrow));
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    trackingUser.setName(null);
                } else {
                    trackingUser.setName(query.getString(columnIndexOrThrow2));
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    trackingUser.setBak1(null);
                } else {
                    trackingUser.setBak1(query.getString(columnIndexOrThrow3));
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    trackingUser.setBak2(null);
                } else {
                    trackingUser.setBak2(query.getString(columnIndexOrThrow4));
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    trackingUser.setBak3(null);
                } else {
                    trackingUser.setBak3(query.getString(columnIndexOrThrow5));
                }
                if (query.isNull(columnIndexOrThrow6)) {
                    trackingUser.setBak4(null);
                } else {
                    trackingUser.setBak4(query.getString(columnIndexOrThrow6));
                }
                if (query.isNull(columnIndexOrThrow7)) {
                    trackingUser.setBak5(null);
                } else {
                    trackingUser.setBak5(query.getString(columnIndexOrThrow7));
                }
                trackingUser.setBak6(query.getLong(columnIndexOrThrow8));
                trackingUser.setBak7(query.getLong(columnIndexOrThrow9));
                trackingUser.setBak8(query.getLong(columnIndexOrThrow10));
                trackingUser.setBak9(query.getLong(columnIndexOrThrow11));
                trackingUser.setBak10(query.getLong(columnIndexOrThrow12));
                arrayList.add(trackingUser);
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }
}
