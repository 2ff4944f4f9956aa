package fenrato.locationtracker.gpstracker.familylocator.data;

import android.content.Context;

import androidx.activity.StringLookup;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.dao.BeIconColorStore;
import dao.BeIconColorStoreImpl;
import app.dao.HttpCacheDaoImpl;
import app.dao.HttpCacheStore;
import app.dao.IconColorStore;
import dao.IconColorStoreImpl;
import app.dao.TrackingUserDao;
import app.dao.TrackingUserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.AutoMigrationSpec;
import migration.Migration;

import openhelper.SupportSQLiteOpenHelper;

import runnables.BaseReportHelper;

import sqlite.SupportSQLiteDatabase;

import util.DbUtil;
import util.TableInfo;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile IconColorStoreImpl userDaoImpl;

    public volatile TrackingUserDaoImpl placeDaoImpl;

    public volatile BeIconColorStoreImpl deviceDaoImpl;

    public volatile HttpCacheDaoImpl locationDaoImpl;

    @Override
    public BaseReportHelper createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new BaseReportHelper(this, _shadowTablesMap, _viewTables, StringLookup.lookup("", ""),
                StringLookup.lookup("", ""),
                StringLookup.lookup("", ""),
                StringLookup.lookup("", ""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(
                config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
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
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                db.execSQL(StringLookup.lookup("", ""));
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void onCreate() {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate() {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                DbUtil.postMigrate(db);
            }

            // Compares each expected table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(1, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsUser.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final TableInfo _infoUser = new TableInfo(StringLookup.lookup("", ""), _columnsUser,
                        _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db,
                        StringLookup.lookup("", ""));
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("", "")
                                    + _infoUser + StringLookup.lookup("", "")
                                    + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(12);
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(1, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsPlace.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                final HashSet _foreignKeysPlace = new HashSet(0);
                final HashSet _indicesPlace = new HashSet(0);
                final TableInfo _infoPlace = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsPlace,
                        _foreignKeysPlace, _indicesPlace);
                final TableInfo _existingPlace = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                if (!_infoPlace.equals(_existingPlace)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("",
                                    "") + _infoPlace
                                    + StringLookup.lookup("", "")
                                    + _existingPlace);
                }
                final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(12);
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(1, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsDevice.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                final HashSet _foreignKeysDevice = new HashSet(0);
                final HashSet _indicesDevice = new HashSet(0);
                final TableInfo _infoDevice = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsDevice,
                        _foreignKeysDevice, _indicesDevice);
                final TableInfo _existingDevice = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                if (!_infoDevice.equals(_existingDevice)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup("",
                                    "") + _infoDevice
                                    + StringLookup.lookup("", "")
                                    + _existingDevice);
                }
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(12);
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(1, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, false, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                _columnsLocation.put(StringLookup.lookup("", ""),
                        new TableInfo.Column(0, StringLookup.lookup("", ""),
                                StringLookup.lookup("", ""), null, true, 1));
                final HashSet _foreignKeysLocation = new HashSet(0);
                final HashSet _indicesLocation = new HashSet(0);
                final TableInfo _infoLocation = new TableInfo(StringLookup.lookup(
                        "", ""), _columnsLocation,
                        _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(db, StringLookup.lookup(
                        "", ""));
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            StringLookup.lookup(
                                    "",
                                    "") + _infoLocation
                                    + StringLookup.lookup("", "")
                                    + _existingLocation);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringLookup.lookup("",
                ""), StringLookup.lookup(
                "",
                ""));
        final Context _context = config.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory
                .create(new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false));
    }

    @Override
    public List<Migration> getAutoMigrations() {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(IconColorStore.class, Collections.emptyList());
        _typeConvertersMap.put(TrackingUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(BeIconColorStore.class, Collections.emptyList());
        _typeConvertersMap.put(HttpCacheStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public BeIconColorStore deviceDao() {
        if (deviceDaoImpl != null) {
            return deviceDaoImpl;
        } else {
            synchronized(this) {
                if(deviceDaoImpl == null) {
                    deviceDaoImpl = new BeIconColorStoreImpl(this);
                }
                return deviceDaoImpl;
            }
        }
    }

    @Override
    public HttpCacheStore locationDao() {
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

    @Override
    public IconColorStore userDao() {
        if (userDaoImpl != null) {
            return userDaoImpl;
        } else {
            synchronized(this) {
                if(userDaoImpl == null) {
                    userDaoImpl = new IconColorStoreImpl(this);
                }
                return userDaoImpl;
            }
        }
    }

    @Override
    public TrackingUserDao placeDao() {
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
