/*
 * Builds the Room database behind AppDatabase. It declares four tables to Room, creates, drops and
 * checks them, and hands out one store object per access interface. Room calls createOpenHelper to
 * get the helper that opens the file. On every open, onOpen keeps the connection and starts the
 * tracker that createInvalidationTracker built, and onValidateSchema checks the live schema
 * against the expected column lists. clearAllTables reads its table list from that same tracker,
 * and the four accessor methods build their store objects lazily, each bound to this database, and
 * cache them in volatile fields.
 */
package fenrato.locationtracker.gpstracker.familylocator.data;

import android.content.Context;

import androidx.activity.StringLookup;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.dao.BeIconColorStore;
import app.dao.BeLocatorIconColorStoreImpl;
import app.dao.HttpCacheDaoImpl;
import app.dao.HttpCacheStore;
import app.dao.IconColorStore;
import app.dao.LocatorIconColorStoreImpl;
import app.dao.TrackingUserDao;
import app.dao.TrackingUserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached store returned by userDao, built on the first call. It is volatile so that a thread
     * reading it outside the lock sees a fully constructed instance.
     */
    public volatile LocatorIconColorStoreImpl userDaoImpl;

    /**
     * Cached store returned by placeDao. It follows the same lazy, volatile publication as the
     * other three fields.
     */
    public volatile TrackingUserDaoImpl placeDaoImpl;

    /**
     * Cached store returned by deviceDao, built on first use under the database lock.
     */
    public volatile BeLocatorIconColorStoreImpl deviceDaoImpl;

    /**
     * Cached store returned by locationDao, built on first use under the database lock.
     */
    public volatile HttpCacheDaoImpl locationDaoImpl;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps stay empty with capacity zero.
        // The four table names passed next are the only tables observed for change notifications,
        // and clearAllTables later iterates this same list.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringLookup.lookup("", ""),
                StringLookup.lookup("", ""),
                StringLookup.lookup("", ""),
                StringLookup.lookup("", ""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 4 given to the delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to choose between creating the tables, running migrations, or
        // a plain open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(
                config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // The six statements run in this order on a new file. onValidateSchema checks four
                // tables afterwards, so a change to any table's shape here must be matched in
                // those column lists and in the schema version.
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
                db.execSQL(StringLookup.lookup(
                        "",
                        ""));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs only on a destructive migration. It first drops the tables and then tells
                // each registered callback through onDestructiveMigration, so callbacks see the
                // database already emptied.
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                // mCallbacks is null when no callbacks were registered, hence the check. The list
                // is read once into a local and walked by index.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables on a new file, so each
                // callback's onCreate finds the tables already in place.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts and before callbacks run,
                // because both may work through this database's connection.
                mDatabase = db;
                // Sets up change tracking on this connection for the four names given in
                // createInvalidationTracker. If this step is skipped, observers of those tables
                // get no notifications.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing needs preparing before migrations run.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // After migrations, removes any FTS content-sync triggers left in the file, as
                // Room does at the end of each migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each expected table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Twelve expected columns. In each Column the boolean marks NOT NULL, the next
                // number is the primary-key position (1 for the single key column, 0 for the
                // rest), the default is null, and the final 1 marks the column as declared by an
                // entity. In this table six columns, the key included, are NOT NULL and six may
                // hold null.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
                // The primary-key column: NOT NULL and first (and only) key position.
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 1, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                // No foreign keys or indices are expected, so an index or foreign key present in
                // the file makes the comparison below fail.
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final TableInfo _infoUser = new TableInfo(StringLookup.lookup("", ""), _columnsUser,
                        _foreignKeysUser, _indicesUser);
                // Reads the real layout of the table from the open database so that it can be
                // compared field by field with the expected description.
                final TableInfo _existingUser = TableInfo.read(db,
                        StringLookup.lookup("", ""));
                // At the first mismatch the check stops and reports expected and found layouts
                // joined into one message. The remaining tables are then not compared, and Room
                // refuses to open the file.
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("", "")
                                    + _infoUser + StringLookup.lookup("", "")
                                    + _existingUser);
                }
                // Twelve columns for this table: the key, one more NOT NULL column, five nullable
                // columns, then five NOT NULL columns, seven NOT NULL in total.
                final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(12);
                // Primary-key column at position 1; every other column here has position 0.
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 1, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                // Empty sets again, so this table must have no foreign keys and no indices.
                final HashSet _foreignKeysPlace = new HashSet(0);
                final HashSet _indicesPlace = new HashSet(0);
                final TableInfo _infoPlace = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsPlace,
                        _foreignKeysPlace, _indicesPlace);
                // Actual layout of the second table, read the same way as the first.
                final TableInfo _existingPlace = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                // A mismatch here is reported only when the first table already matched.
                if (!_infoPlace.equals(_existingPlace)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("",
                                    "") + _infoPlace
                                    + StringLookup.lookup("", "")
                                    + _existingPlace);
                }
                // Same pattern as the previous table: key, one NOT NULL column, five nullable
                // columns, five NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(12);
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 1, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                // No foreign keys or indices are expected for this table either.
                final HashSet _foreignKeysDevice = new HashSet(0);
                final HashSet _indicesDevice = new HashSet(0);
                final TableInfo _infoDevice = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsDevice,
                        _foreignKeysDevice, _indicesDevice);
                final TableInfo _existingDevice = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                // Checked only after the first two tables passed; a failure stops validation here.
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("",
                                    "") + _infoDevice
                                    + StringLookup.lookup("", "")
                                    + _existingDevice);
                }
                // Same twelve-column pattern for the last table, with seven NOT NULL columns and
                // five nullable ones.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(12);
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 1, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), false, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), true, 0, null, 1));
                // Expected with no foreign keys and no indices, like the other three tables.
                final HashSet _foreignKeysLocation = new HashSet(0);
                final HashSet _indicesLocation = new HashSet(0);
                final TableInfo _infoLocation = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsLocation,
                        _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                // Last comparison. A mismatch here still blocks the open, with both layouts in the
                // message.
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup(
                                    "",
                                    "") + _infoLocation
                                    + StringLookup.lookup("", "")
                                    + _existingLocation);
                }
                // Reached only when all four tables matched, so no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringLookup.lookup("",
                ""), StringLookup.lookup(
                "",
                ""));
        // The context is checked only after the helper callback has been built. A null context
        // stops the open here, before any factory call.
        final Context _context = config.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the builder makes the actual SQLite helper. The two false flags are
        // useNoBackupDirectory and allowDataLossOnRecovery, so the file stays in the normal
        // database directory and data loss is not allowed when recovering from a failed open.
        return config.sqliteOpenHelperFactory
                .create(new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false));
    }

    // Empties the tables that the invalidation tracker was given.
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes below run synchronously and
        // block until done.
        super.assertNotMainThread();
        // Opening the writable database here may trigger creation or migration through the
        // callback above, before any row is deleted.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If one throws, setTransactionSuccessful is never
            // reached and endTransaction in the finally block rolls back every delete, so either
            // all tables are emptied or none.
            super.beginTransaction();
            for (String _table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
                // Each name is wrapped in backticks. The statement removes rows only; the tables
                // and their schema stay.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty whatever specs are passed in.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, matching the empty list above.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the four store interfaces maps to an empty list, so none of them needs a type
        // converter supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(IconColorStore.class, Collections.emptyList());
        _typeConvertersMap.put(TrackingUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(BeIconColorStore.class, Collections.emptyList());
        _typeConvertersMap.put(HttpCacheStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the BeIconColorStore, backed by a BeLocatorIconColorStoreImpl bound to this
     * database.
     */
    @Override
    public BeIconColorStore deviceDao() {
        // Double-checked locking. The fast path reads the volatile field without a lock. If two
        // threads both see null, one builds the store inside the lock, and the other then finds it
        // non-null there, so both get the same instance.
        if (deviceDaoImpl != null) {
            return deviceDaoImpl;
        } else {
            synchronized(this) {
                if(deviceDaoImpl == null) {
                    deviceDaoImpl = new BeLocatorIconColorStoreImpl(this);
                }
                return deviceDaoImpl;
            }
        }
    }

    /**
     * Returns the HttpCacheStore, backed by an HttpCacheDaoImpl that is built at most once per
     * database instance.
     */
    @Override
    public HttpCacheStore locationDao() {
        // Same double-checked pattern; after the first call the lock is never taken again.
        if (locationDaoImpl != null) {
            return locationDaoImpl;
        } else {
            synchronized(this) {
                if(locationDaoImpl == null) {
                    locationDaoImpl = new HttpCacheDaoImpl(this);
                }
                return locationDaoImpl;
            }
        }
    }

    /**
     * Returns the IconColorStore, backed by a LocatorIconColorStoreImpl built on first call.
     */
    @Override
    public IconColorStore userDao() {
        // Lock-free read first, then a second null check inside the lock, so the store is built
        // only once even under concurrent calls.
        if (userDaoImpl != null) {
            return userDaoImpl;
        } else {
            synchronized(this) {
                if(userDaoImpl == null) {
                    userDaoImpl = new LocatorIconColorStoreImpl(this);
                }
                return userDaoImpl;
            }
        }
    }

    /**
     * Returns the TrackingUserDao, backed by a TrackingUserDaoImpl built on first call.
     */
    @Override
    public TrackingUserDao placeDao() {
        // Lock-free read first, then a second null check inside the lock, so all callers share one
        // instance.
        if (placeDaoImpl != null) {
            return placeDaoImpl;
        } else {
            synchronized(this) {
                if(placeDaoImpl == null) {
                    placeDaoImpl = new TrackingUserDaoImpl(this);
                }
                return placeDaoImpl;
            }
        }
    }
}
