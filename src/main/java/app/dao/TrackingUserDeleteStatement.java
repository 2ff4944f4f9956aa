package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackingUserDeleteStatement extends EntityInsertionAdapter {
    public TrackingUserDeleteStatement(AppDatabase appDatabase) {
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
    }
}
