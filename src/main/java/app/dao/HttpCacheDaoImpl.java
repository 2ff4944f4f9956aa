package app.dao;

import android.database.Cursor;

import androidx.activity.m_2;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.HttpCache;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HttpCacheDaoImpl implements HttpCacheStore {
    public final RoomDatabase __db;
    public final HttpCacheInsertAdapter __insertAdapterOfHttpCache;
    public final HttpCacheDeleteByMd5Query __httpCacheDeleteByMd5Query;
    public final HttpCacheDeleteAllQuery __deleteAllQuery;

    public HttpCacheDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertAdapterOfHttpCache = new HttpCacheInsertAdapter(database);
        this.__httpCacheDeleteByMd5Query = new HttpCacheDeleteByMd5Query(database);
        this.__deleteAllQuery = new HttpCacheDeleteAllQuery(database);
    }

    @Override // app.dao.HttpCacheStore
    public final ArrayList loadEntries(String str) {
        // decoded value is not used
        m_2.x("", "");
        String sql = m_2.x("", "");
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(sql, 1);
        sqlQuery.bindString(1, str);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(sqlQuery);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HttpCache httpCache = new HttpCache(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getLong(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12));
                arrayList.add(httpCache);
            }
        } finally {
            cursor.close();
            sqlQuery.release();
        }
        return arrayList;
    }

    @Override // app.dao.HttpCacheStore
    public final int countMatches(String str) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSqlStatement = this.__httpCacheDeleteByMd5Query;
        SupportSQLiteStatement stmt = sharedSqlStatement.acquire();
        if (str == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, str);
        }
        roomDatabase.beginTransaction();
        int iexecuteUpdateDelete;
        try {
            iexecuteUpdateDelete = stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSqlStatement.release(stmt);
        }
        return iexecuteUpdateDelete;
    }

    @Override // app.dao.HttpCacheStore
    public final void save(HttpCache httpCache) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.__insertAdapterOfHttpCache.insert(httpCache);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.HttpCacheStore
    public final int size() {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSqlStatement = this.__deleteAllQuery;
        SupportSQLiteStatement stmt = sharedSqlStatement.acquire();
        roomDatabase.beginTransaction();
        int iIntValue;
        try {
            iIntValue = stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSqlStatement.release(stmt);
        }
        return iIntValue;
    }
}
