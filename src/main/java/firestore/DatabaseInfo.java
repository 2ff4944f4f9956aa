/*
 * Immutable value holding a database identifier, persistence key, host name and SSL flag for one
 * connection.
 */
package firestore;

import model.DatabaseIdentifier;

public final class DatabaseInfo {
    public final DatabaseIdentifier databaseId;
    public final String host;
    public final String persistenceKey;
    public final boolean sslEnabled;

    public DatabaseInfo(DatabaseIdentifier databaseId, String persistenceKey, String host, boolean sslEnabled) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
        this.host = host;
        this.sslEnabled = sslEnabled;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DatabaseInfo(databaseId:");
        sb.append(this.databaseId);
        sb.append(" host:");
        return com.google.android.gms.internal.ads.a_2.a(sb, this.host, ")");
    }
}
