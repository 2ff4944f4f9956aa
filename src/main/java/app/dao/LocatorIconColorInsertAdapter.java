package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.LocatorIconColor;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocatorIconColorInsertAdapter extends EntityInsertionAdapter {
    public LocatorIconColorInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return m_2.x("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        LocatorIconColor locatorIconColor = (LocatorIconColor) entity;
        if (locatorIconColor.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, locatorIconColor.getUserId());
        }
        statement.bindLong(2, locatorIconColor.getColor());
        if (locatorIconColor.getBak1() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, locatorIconColor.getBak1());
        }
        if (locatorIconColor.getBak2() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, locatorIconColor.getBak2());
        }
        if (locatorIconColor.getBak3() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, locatorIconColor.getBak3());
        }
        if (locatorIconColor.getBak4() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, locatorIconColor.getBak4());
        }
        if (locatorIconColor.getBak5() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, locatorIconColor.getBak5());
        }
        statement.bindLong(8, locatorIconColor.getBak6());
        statement.bindLong(9, locatorIconColor.getBak7());
        statement.bindLong(10, locatorIconColor.getBak8());
        statement.bindLong(11, locatorIconColor.getBak9());
        statement.bindLong(12, locatorIconColor.getBak10());
    }
}
