package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser;
import app.runnables.g_2;
import x1.f_2;

public final class TrackingUserInsertAdapter extends g_2 {
    public TrackingUserInsertAdapter(AppDatabase appDatabase) {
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
        if (trackingUser.getName() == null) {
            statement.k0(2);
        } else {
            statement.g(2, trackingUser.getName());
        }
        if (trackingUser.getBak1() == null) {
            statement.k0(3);
        } else {
            statement.g(3, trackingUser.getBak1());
        }
        if (trackingUser.getBak2() == null) {
            statement.k0(4);
        } else {
            statement.g(4, trackingUser.getBak2());
        }
        if (trackingUser.getBak3() == null) {
            statement.k0(5);
        } else {
            statement.g(5, trackingUser.getBak3());
        }
        if (trackingUser.getBak4() == null) {
            statement.k0(6);
        } else {
            statement.g(6, trackingUser.getBak4());
        }
        if (trackingUser.getBak5() == null) {
            statement.k0(7);
        } else {
            statement.g(7, trackingUser.getBak5());
        }
        statement.t(8, trackingUser.getBak6());
        statement.t(9, trackingUser.getBak7());
        statement.t(10, trackingUser.getBak8());
        statement.t(11, trackingUser.getBak9());
        statement.t(12, trackingUser.getBak10());
    }
}
