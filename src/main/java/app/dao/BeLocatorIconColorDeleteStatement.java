package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import app.runnables.w_2;

public final class BeLocatorIconColorDeleteStatement extends w_2 {
    public BeLocatorIconColorDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        m_2.x("", "");
        return m_2.x("", "");
    }
}
