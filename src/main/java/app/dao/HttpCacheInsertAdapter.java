package app.dao;

import androidx.room.EntityInsertionAdapter;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.HttpCache;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.activity.m_2;

public final class HttpCacheInsertAdapter extends EntityInsertionAdapter {
    public HttpCacheInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override // persistence.InsertionAdapter
    public final String createQuery() {
        return m_2.x("", "");
    }

    @Override // persistence.InsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object o) {
        HttpCache entity = (HttpCache) o;
        if (entity.getMd5() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getMd5());
        }
        if (entity.getContent() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getContent());
        }
        if (entity.getBak1() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getBak1());
        }
        if (entity.getBak2() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getBak2());
        }
        if (entity.getBak3() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getBak3());
        }
        if (entity.getBak4() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getBak4());
        }
        if (entity.getBak5() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getBak5());
        }
        statement.bindLong(8, entity.getBak6());
        statement.bindLong(9, entity.getBak7());
        statement.bindLong(10, entity.getBak8());
        statement.bindLong(11, entity.getBak9());
        statement.bindLong(12, entity.getBak10());
    }
}
