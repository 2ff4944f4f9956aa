package app.dao;

import androidx.room.SharedSQLiteStatement;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;

import androidx.activity.m_2;

public final class HttpCacheDeleteByMd5Query extends SharedSQLiteStatement {
    public HttpCacheDeleteByMd5Query(AppDatabase database) {
        super(database);
    }

    @Override // persistence.SharedSqlStatement
    public final String createQuery() {
        // decoded value is not used
        m_2.x("", "");
        return m_2.x("", "");
    }
}
