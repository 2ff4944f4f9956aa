package app.dao;

import androidx.activity.m_2;
import fenrato.locationtracker.gpstracker.familylocator.data.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BeLocatorIconColorDeleteStatement extends SharedSQLiteStatement {
    public BeLocatorIconColorDeleteStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        m_2.x("", "");
        return m_2.x("", "");
    }
}
