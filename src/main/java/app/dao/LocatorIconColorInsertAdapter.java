package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.LocatorIconColor;
import app.runnables.g_2;
import x1.f_2;

public final class LocatorIconColorInsertAdapter extends g_2 {
    public LocatorIconColorInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return m_2.x("", "");
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        LocatorIconColor locatorIconColor = (LocatorIconColor) entity;
        if (locatorIconColor.getUserId() == null) {
            statement.k0(1);
        } else {
            statement.g(1, locatorIconColor.getUserId());
        }
        statement.t(2, locatorIconColor.getColor());
        if (locatorIconColor.getBak1() == null) {
            statement.k0(3);
        } else {
            statement.g(3, locatorIconColor.getBak1());
        }
        if (locatorIconColor.getBak2() == null) {
            statement.k0(4);
        } else {
            statement.g(4, locatorIconColor.getBak2());
        }
        if (locatorIconColor.getBak3() == null) {
            statement.k0(5);
        } else {
            statement.g(5, locatorIconColor.getBak3());
        }
        if (locatorIconColor.getBak4() == null) {
            statement.k0(6);
        } else {
            statement.g(6, locatorIconColor.getBak4());
        }
        if (locatorIconColor.getBak5() == null) {
            statement.k0(7);
        } else {
            statement.g(7, locatorIconColor.getBak5());
        }
        statement.t(8, locatorIconColor.getBak6());
        statement.t(9, locatorIconColor.getBak7());
        statement.t(10, locatorIconColor.getBak8());
        statement.t(11, locatorIconColor.getBak9());
        statement.t(12, locatorIconColor.getBak10());
    }
}
