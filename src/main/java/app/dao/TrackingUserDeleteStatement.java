package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser;
import app.runnables.g_2;
import x1.f_2;

public final class TrackingUserDeleteStatement extends g_2 {
    public TrackingUserDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return m_2.x("", "");
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        TrackingUser trackingUser = (TrackingUser) entity;
        if (trackingUser.getCode() == null) {
            statement.k0(1);
        } else {
            statement.g(1, trackingUser.getCode());
        }
    }
}
