/*
 * Implements the AppDataBase contract on Room by building the SQLite open helper, the invalidation
 * tracker and a lazily created DAO. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop and check the single ModuleContact table together with Room's master
 * table. The open callback records the database and starts change tracking before any registered
 * callbacks run. clearAllTables and the DAO getter both go through the same open helper, and one
 * DAO instance is shared by all callers once created.
 */
package com.selvifen.binasmscontrol.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DAO; volatile so the unlocked null check in getDbModuleContactDao sees an instance
   * fully published by another thread.
   */
  private volatile MaduleContactDao _maduleContactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, the same number as the @Database annotation; the two
    // hash strings passed after the delegate are what Room compares against the stored identity
    // hash to tell whether the file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this from failing on a file where the table is already present; id
        // autoincrements, so inserted rows get a fresh key, and the rel1..rel7 and in1..in7
        // columns are NOT NULL while every text column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModuleContact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `discription` TEXT, `model` TEXT, `rel1name` TEXT, `rel2name` TEXT, `rel3name` TEXT, `rel4name` TEXT, `rel5name` TEXT, `rel6name` TEXT, `rel7name` TEXT, `input1` TEXT, `input2` TEXT, `input3` TEXT, `input4` TEXT, `input5` TEXT, `input6` TEXT, `input7` TEXT, `temp` TEXT, `hiumid` TEXT, `signal` TEXT, `rel1` INTEGER NOT NULL, `rel2` INTEGER NOT NULL, `rel3` INTEGER NOT NULL, `rel4` INTEGER NOT NULL, `rel5` INTEGER NOT NULL, `rel6` INTEGER NOT NULL, `rel7` INTEGER NOT NULL, `in1` INTEGER NOT NULL, `in2` INTEGER NOT NULL, `in3` INTEGER NOT NULL, `in4` INTEGER NOT NULL, `in5` INTEGER NOT NULL, `in6` INTEGER NOT NULL, `in7` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under fixed row id 42; INSERT OR REPLACE keeps that a single
        // row instead of adding duplicates on each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1fbe559140322ebb76b877d9fad4d740\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ModuleContact is dropped; room_master_table stays, and createAllTables rewrites its
        // row when the tables are recreated.
        _db.execSQL("DROP TABLE IF EXISTS `ModuleContact`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so it is checked before looping; callbacks fire in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before the registered
        // onOpen callbacks run, so work done in those callbacks meets a ready database with change
        // tracking already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks the schema after a migration by building the expected shape of ModuleContact and
      // comparing it with what TableInfo.read finds in the file.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 36 matches the 36 columns put below.
        final HashMap<String, TableInfo.Column> _columnsModuleContact = new HashMap<String, TableInfo.Column>(36);
        // Arguments are name, declared type, whether the column is NOT NULL, and primary key
        // position: 1 for id, 0 for every column outside the key.
        _columnsModuleContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsModuleContact.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsModuleContact.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsModuleContact.put("discription", new TableInfo.Column("discription", "TEXT", false, 0));
        _columnsModuleContact.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsModuleContact.put("rel1name", new TableInfo.Column("rel1name", "TEXT", false, 0));
        _columnsModuleContact.put("rel2name", new TableInfo.Column("rel2name", "TEXT", false, 0));
        _columnsModuleContact.put("rel3name", new TableInfo.Column("rel3name", "TEXT", false, 0));
        _columnsModuleContact.put("rel4name", new TableInfo.Column("rel4name", "TEXT", false, 0));
        _columnsModuleContact.put("rel5name", new TableInfo.Column("rel5name", "TEXT", false, 0));
        _columnsModuleContact.put("rel6name", new TableInfo.Column("rel6name", "TEXT", false, 0));
        _columnsModuleContact.put("rel7name", new TableInfo.Column("rel7name", "TEXT", false, 0));
        _columnsModuleContact.put("input1", new TableInfo.Column("input1", "TEXT", false, 0));
        _columnsModuleContact.put("input2", new TableInfo.Column("input2", "TEXT", false, 0));
        _columnsModuleContact.put("input3", new TableInfo.Column("input3", "TEXT", false, 0));
        _columnsModuleContact.put("input4", new TableInfo.Column("input4", "TEXT", false, 0));
        _columnsModuleContact.put("input5", new TableInfo.Column("input5", "TEXT", false, 0));
        _columnsModuleContact.put("input6", new TableInfo.Column("input6", "TEXT", false, 0));
        _columnsModuleContact.put("input7", new TableInfo.Column("input7", "TEXT", false, 0));
        _columnsModuleContact.put("temp", new TableInfo.Column("temp", "TEXT", false, 0));
        _columnsModuleContact.put("hiumid", new TableInfo.Column("hiumid", "TEXT", false, 0));
        _columnsModuleContact.put("signal", new TableInfo.Column("signal", "TEXT", false, 0));
        _columnsModuleContact.put("rel1", new TableInfo.Column("rel1", "INTEGER", true, 0));
        _columnsModuleContact.put("rel2", new TableInfo.Column("rel2", "INTEGER", true, 0));
        _columnsModuleContact.put("rel3", new TableInfo.Column("rel3", "INTEGER", true, 0));
        _columnsModuleContact.put("rel4", new TableInfo.Column("rel4", "INTEGER", true, 0));
        _columnsModuleContact.put("rel5", new TableInfo.Column("rel5", "INTEGER", true, 0));
        _columnsModuleContact.put("rel6", new TableInfo.Column("rel6", "INTEGER", true, 0));
        _columnsModuleContact.put("rel7", new TableInfo.Column("rel7", "INTEGER", true, 0));
        _columnsModuleContact.put("in1", new TableInfo.Column("in1", "INTEGER", true, 0));
        _columnsModuleContact.put("in2", new TableInfo.Column("in2", "INTEGER", true, 0));
        _columnsModuleContact.put("in3", new TableInfo.Column("in3", "INTEGER", true, 0));
        _columnsModuleContact.put("in4", new TableInfo.Column("in4", "INTEGER", true, 0));
        _columnsModuleContact.put("in5", new TableInfo.Column("in5", "INTEGER", true, 0));
        _columnsModuleContact.put("in6", new TableInfo.Column("in6", "INTEGER", true, 0));
        _columnsModuleContact.put("in7", new TableInfo.Column("in7", "INTEGER", true, 0));
        // The table has no foreign keys or indices, so both sets stay empty; a file carrying an
        // extra index would therefore fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleContact = new TableInfo("ModuleContact", _columnsModuleContact, _foreignKeysModuleContact, _indicesModuleContact);
        final TableInfo _existingModuleContact = TableInfo.read(_db, "ModuleContact");
        // For example, a migration that left rel1 nullable would read back notNull false for rel1,
        // the two TableInfo objects would differ, and opening fails with a message showing both
        // shapes.
        if (! _infoModuleContact.equals(_existingModuleContact)) {
          throw new IllegalStateException("Migration didn't properly handle ModuleContact(com.selvifen.binasmscontrol.database.ModuleContact).\n"
                  + " Expected:\n" + _infoModuleContact + "\n"
                  + " Found:\n" + _existingModuleContact);
        }
      }
    }, "1fbe559140322ebb76b877d9fad4d740", "028ca7c81e02ca5d5e3ef8ec87dc0b63");
    // The helper is made by the configured factory with the caller's context and database name, so
    // open, create and upgrade events all reach _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only ModuleContact is watched, so observers are told about writes to that table alone.
    return new InvalidationTracker(this, "ModuleContact");
  }

  @Override
  public void clearAllTables() {
    // Deleting, checkpointing and vacuuming block on disk I/O, so a call from the main thread is
    // rejected up front.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction so that either all rows go or none do, and observers see
      // one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ModuleContact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so a full WAL checkpoint writes the deletions into the main
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open; being in finally, these steps also run when the DELETE throws.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first read skips the lock once the DAO exists, and the second
   * check under the lock ensures only one MaduleContactDao_Impl is built when threads race.
   */
  @Override
  public MaduleContactDao getDbModuleContactDao() {
    if (_maduleContactDao != null) {
      return _maduleContactDao;
    } else {
      synchronized(this) {
        if(_maduleContactDao == null) {
          _maduleContactDao = new MaduleContactDao_Impl(this);
        }
        return _maduleContactDao;
      }
    }
  }
}
