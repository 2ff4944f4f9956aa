package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import fenrato.locationtracker.gpstracker.familylocator.model.BeLocatorIconColor;
import app.runnables.g_2;
import x1.f_2;

public final class BeLocatorIconColorInsertAdapter extends g_2 {
    public BeLocatorIconColorInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        return m_2.x("", "");
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        BeLocatorIconColor beLocatorIconColor = (BeLocatorIconColor) entity;
        if (beLocatorIconColor.getUserId() == null) {
            statement.k0(1);
        } else {
            statement.g(1, beLocatorIconColor.getUserId());
        }
        statement.t(2, beLocatorIconColor.getColor());
        if (beLocatorIconColor.getBak1() == null) {
            statement.k0(3);
        } else {
            statement.g(3, beLocatorIconColor.getBak1());
        }
        if (beLocatorIconColor.getBak2() == null) {
            statement.k0(4);
        } else {
            statement.g(4, beLocatorIconColor.getBak2());
        }
        if (beLocatorIconColor.getBak3() == null) {
            statement.k0(5);
        } else {
            statement.g(5, beLocatorIconColor.getBak3());
        }
        if (beLocatorIconColor.getBak4() == null) {
            statement.k0(6);
        } else {
            statement.g(6, beLocatorIconColor.getBak4());
        }
        if (beLocatorIconColor.getBak5() == null) {
            statement.k0(7);
        } else {
            statement.g(7, beLocatorIconColor.getBak5());
        }
        statement.t(8, beLocatorIconColor.getBak6());
        statement.t(9, beLocatorIconColor.getBak7());
        statement.t(10, beLocatorIconColor.getBak8());
        statement.t(11, beLocatorIconColor.getBak9());
        statement.t(12, beLocatorIconColor.getBak10());
    }
}
