package app.dao;

import android.database.Cursor;

import androidx.activity.m_2;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor;
import app.runnables.u_2;
import x1.f_2;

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
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(beIconColor);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public final void removeByName(String str) {
        this.database.b();
        f_2 acquire = this.deleteStatement.a();
        if (str == null) {
            acquire.k0(1);
        } else {
            acquire.g(1, str);
        }
        this.database.c();
        try {
            acquire.J();
            this.database.l();
        } finally {
            this.database.i();
            this.deleteStatement.c(acquire);
        }
    }

    @Override
    public final ArrayList getAll() {
        m_2.x("", "");
        u_2 query = u_2.f(0, m_2.x("", ""));
        this.database.b();
        Cursor cursor = this.database.k(query);
        try {
            int userIdIndex = v1.b_2.a(cursor, m_2.x("", ""));
            int colorIndex = v1.b_2.a(cursor, m_2.x("", ""));
            int bak1Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak2Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak3Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak4Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak5Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak6Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak7Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak8Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak9Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak10Index = v1.b_2.a(cursor, m_2.x("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BeLocatorIconColor(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(colorIndex), cursor.isNull(bak1Index) ? null : cursor.getString(bak1Index), cursor.isNull(bak2Index) ? null : cursor.getString(bak2Index), cursor.isNull(bak3Index) ? null : cursor.getString(bak3Index), cursor.isNull(bak4Index) ? null : cursor.getString(bak4Index), cursor.isNull(bak5Index) ? null : cursor.getString(bak5Index), cursor.getLong(bak6Index), cursor.getLong(bak7Index), cursor.getLong(bak8Index), cursor.getLong(bak9Index), cursor.getLong(bak10Index)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public final ArrayList getByName(String str) {
        m_2.x("", "");
        u_2 query = u_2.f(1, m_2.x("", ""));
        if (str == null) {
            query.k0(1);
        } else {
            query.g(1, str);
        }
        this.database.b();
        Cursor cursor = this.database.k(query);
        try {
            int userIdIndex = v1.b_2.a(cursor, m_2.x("", ""));
            int colorIndex = v1.b_2.a(cursor, m_2.x("", ""));
            int bak1Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak2Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak3Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak4Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak5Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak6Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak7Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak8Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak9Index = v1.b_2.a(cursor, m_2.x("", ""));
            int bak10Index = v1.b_2.a(cursor, m_2.x("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new BeLocatorIconColor(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(colorIndex), cursor.isNull(bak1Index) ? null : cursor.getString(bak1Index), cursor.isNull(bak2Index) ? null : cursor.getString(bak2Index), cursor.isNull(bak3Index) ? null : cursor.getString(bak3Index), cursor.isNull(bak4Index) ? null : cursor.getString(bak4Index), cursor.isNull(bak5Index) ? null : cursor.getString(bak5Index), cursor.getLong(bak6Index), cursor.getLong(bak7Index), cursor.getLong(bak8Index), cursor.getLong(bak9Index), cursor.getLong(bak10Index)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.h();
        }
    }
}
