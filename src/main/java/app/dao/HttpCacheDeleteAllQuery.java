package app.dao;

import persistence.SharedSqlStatement;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;

import androidx.activity.m_2;

public final class HttpCacheDeleteAllQuery extends SharedSqlStatement {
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
