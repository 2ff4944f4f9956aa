package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackingUserInsertAdapter extends EntityInsertionAdapter {
    public TrackingUserInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return m_2.x("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        TrackingUser trackingUser = (TrackingUser) entity;
        if (trackingUser.getCode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, trackingUser.getCode());
        }
        if (trackingUser.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, trackingUser.getName());
        }
        if (trackingUser.getBak1() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, trackingUser.getBak1());
        }
        if (trackingUser.getBak2() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, trackingUser.getBak2());
        }
        if (trackingUser.getBak3() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, trackingUser.getBak3());
        }
        if (trackingUser.getBak4() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, trackingUser.getBak4());
        }
        if (trackingUser.getBak5() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, trackingUser.getBak5());
        }
        statement.bindLong(8, trackingUser.getBak6());
        statement.bindLong(9, trackingUser.getBak7());
        statement.bindLong(10, trackingUser.getBak8());
        statement.bindLong(11, trackingUser.getBak9());
        statement.bindLong(12, trackingUser.getBak10());
    }
}
