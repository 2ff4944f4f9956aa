package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BeLocatorIconColorInsertAdapter extends EntityInsertionAdapter {
    public BeLocatorIconColorInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return m_2.x("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BeLocatorIconColor beLocatorIconColor = (BeLocatorIconColor) entity;
        if (beLocatorIconColor.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, beLocatorIconColor.getUserId());
        }
        statement.bindLong(2, beLocatorIconColor.getColor());
        if (beLocatorIconColor.getBak1() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, beLocatorIconColor.getBak1());
        }
        if (beLocatorIconColor.getBak2() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, beLocatorIconColor.getBak2());
        }
        if (beLocatorIconColor.getBak3() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, beLocatorIconColor.getBak3());
        }
        if (beLocatorIconColor.getBak4() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, beLocatorIconColor.getBak4());
        }
        if (beLocatorIconColor.getBak5() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, beLocatorIconColor.getBak5());
        }
        statement.bindLong(8, beLocatorIconColor.getBak6());
        statement.bindLong(9, beLocatorIconColor.getBak7());
        statement.bindLong(10, beLocatorIconColor.getBak8());
        statement.bindLong(11, beLocatorIconColor.getBak9());
        statement.bindLong(12, beLocatorIconColor.getBak10());
    }
}
