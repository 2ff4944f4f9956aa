package app.dao;

import androidx.room.SharedSQLiteStatement;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;

import androidx.activity.m_2;

public final class HttpCacheDeleteAllQuery extends SharedSQLiteStatement {
    public HttpCacheDeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // decoded value is not used
        m_2.x("", "");
        return m_2.x("", "");
    }
}
