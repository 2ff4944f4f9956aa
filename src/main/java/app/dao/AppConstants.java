package app.dao;

import androidx.activity.m_2;

public final class AppConstants {
    public static final String stringKey = m_2.x("", "");
    public static String pendingValue = "";
}
