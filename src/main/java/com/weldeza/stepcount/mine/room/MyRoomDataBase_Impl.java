/*
 * Room implementation of the database that builds the open helper, invalidation tracker and DAO
 * for the single table. createOpenHelper hands SQLite a delegate that creates, drops, validates
 * and opens the table at version 1, which has to match the version in the @Database annotation.
 * When the database opens, onOpen stores the handle and starts the tracker, and any callbacks
 * registered on the builder are forwarded on create, open and destructive migration. entryDao
 * lazily creates one EntryDaoImpl bound to this database and returns that same object on every
 * later call.
 */
package com.weldeza.stepcount.mine.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.store.db.cache.room.EntryDaoImpl;
import app.store.db.cache.room.EntryDao;
import app.tracker.support.util.StringDecoder;

public final class MyRoomDataBase_Impl extends MyRoomDataBase {
    /**
     * volatile so that the unlocked first read in entryDao sees an instance fully built under the
     * lock.
     */
    public volatile EntryDao entryDao;

    @Override
    public void clearAllTables() {
        // Room skips this main-thread check when main-thread queries are allowed, which the base
        // builder enables.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the statement inside a transaction lets a failure roll back rather than
            // leave the tables partly cleared.
            super.beginTransaction();
            writableDatabase.execSQL(StringDecoder.decode(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run after the transaction ends, and the final statement is skipped while
            // an outer transaction is still open on this connection.
            writableDatabase.query(StringDecoder.decode("")).close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables and no views; the trailing argument lists the tables
        // whose changes the tracker observes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings after the delegate are the identity hash and the legacy hash, which Room
        // compares with the hash stored in the file to detect a schema mismatch.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // These three statements run in order only when the file is first created, before
                // the onCreate callbacks.
                supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this during a destructive migration, and the callbacks are told only
                // after the drop has run.
                supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
                if (MyRoomDataBase_Impl.this.mCallbacks != null) {
                    int size = MyRoomDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MyRoomDataBase_Impl.this.mCallbacks != null) {
                    int size = MyRoomDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDataBase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is stored before the tracker starts because the tracker works through
                // this database.
                MyRoomDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                MyRoomDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MyRoomDataBase_Impl.this.mCallbacks != null) {
                    int size = MyRoomDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        MyRoomDataBase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears full-text-search sync triggers before migrations change the tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
                // The arguments are name, type, not-null, primary-key position, default and
                // origin, so this column is the non-null primary key at position 1, while the two
                // below are nullable and outside the key.
                hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(""), hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
                // A mismatch between the expected table and the one on disk returns false with
                // both descriptions, and Room then fails the open.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo + StringDecoder.decode("") + read);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""))).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist at version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Room checks these converter classes for the DAO against the converters supplied to the
        // builder.
        hashMap.put(EntryDao.class, EntryDaoImpl.getConverters());
        return hashMap;
    }

    @Override
    public EntryDao entryDao() {
        EntryDao entryDao2;
        // Once the DAO exists, this check returns it without taking the lock.
        if (this.entryDao != null) {
            return this.entryDao;
        }
        synchronized (this) {
            if (this.entryDao == null) {
                this.entryDao = new EntryDaoImpl(this);
            }
            entryDao2 = this.entryDao;
        }
        return entryDao2;
    }
}
