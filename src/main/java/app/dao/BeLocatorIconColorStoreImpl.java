package app.dao;

import android.database.Cursor;

import androidx.activity.m_2;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BeLocatorIconColorStoreImpl implements BeIconColorStore {
    public final RoomDatabase database;
    public final BeLocatorIconColorInsertAdapter insertAdapter;
    public final BeLocatorIconColorDeleteStatement deleteStatement;

    public BeLocatorIconColorStoreImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new BeLocatorIconColorInsertAdapter(appDatabase);
        this.deleteStatement = new BeLocatorIconColorDeleteStatement(appDatabase);
    }

    @Override
    public final void add(BeLocatorIconColor beIconColor) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(beIconColor);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void removeByName(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public final ArrayList getAll() {
        m_2.x("", "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(m_2.x("", ""), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak1Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak2Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak3Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak4Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak5Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak6Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak7Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak8Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak9Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak10Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BeLocatorIconColor(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(colorIndex), cursor.isNull(bak1Index) ? null : cursor.getString(bak1Index), cursor.isNull(bak2Index) ? null : cursor.getString(bak2Index), cursor.isNull(bak3Index) ? null : cursor.getString(bak3Index), cursor.isNull(bak4Index) ? null : cursor.getString(bak4Index), cursor.isNull(bak5Index) ? null : cursor.getString(bak5Index), cursor.getLong(bak6Index), cursor.getLong(bak7Index), cursor.getLong(bak8Index), cursor.getLong(bak9Index), cursor.getLong(bak10Index)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getByName(String str) {
        m_2.x("", "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(m_2.x("", ""), 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak1Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak2Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak3Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak4Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak5Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak6Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak7Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak8Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak9Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            int bak10Index = CursorUtil.getColumnIndexOrThrow(cursor, m_2.x("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BeLocatorIconColor(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(colorIndex), cursor.isNull(bak1Index) ? null : cursor.getString(bak1Index), cursor.isNull(bak2Index) ? null : cursor.getString(bak2Index), cursor.isNull(bak3Index) ? null : cursor.getString(bak3Index), cursor.isNull(bak4Index) ? null : cursor.getString(bak4Index), cursor.isNull(bak5Index) ? null : cursor.getString(bak5Index), cursor.getLong(bak6Index), cursor.getLong(bak7Index), cursor.getLong(bak8Index), cursor.getLong(bak9Index), cursor.getLong(bak10Index)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
