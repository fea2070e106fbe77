/*
 * Opens the SQLite database through Room and supplies the PDF DAO and change tracking on top of
 * it. The database has a single table with one row per PDF, keyed by its path. When a database
 * file is first created, the delegate creates that table and stores the identity hash. On later
 * opens it checks the existing table against the expected columns. On every open it hands the
 * database to the invalidation tracker before notifying registered callbacks. The tracker watches
 * the same table, so observers of DAO queries are told when it changes, and clearAllTables and
 * fileDao both work through the helper built here.
 */
package com.prilaria.pdfreader.pdfeditor.free.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PDFDatabase_Impl extends PDFDatabase {
  /**
   * Volatile so that the double-checked lazy creation in fileDao publishes a fully constructed DAO
   * to other threads.
   */
  private volatile PDFDao _pDFDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the two hash strings after the delegate are what
    // RoomOpenHelper checks against the value kept in room_master_table to detect a changed
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // path is the primary key, so a second row with the same path conflicts with the first;
        // name is the only column that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_tbl` (`path` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `recent` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash so that later opens can check the stored schema against this
        // one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10c0bdb1903fa0c0a6f0ccac191bdc20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After dropping the data table, each registered callback is told about the destructive
        // migration so it can react to the lost rows.
        _db.execSQL("DROP TABLE IF EXISTS `pdf_tbl`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and starts the invalidation tracker on it before any user
        // callback receives onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives name, type, not-null flag, primary-key position (1 for path,
        // 0 for the rest), default value (none) and an origin flag.
        final HashMap<String, TableInfo.Column> _columnsPdfTbl = new HashMap<String, TableInfo.Column>(8);
        _columnsPdfTbl.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsPdfTbl.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPdfTbl.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsPdfTbl.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPdfTbl.put("recent", new TableInfo.Column("recent", "INTEGER", true, 0, null, 1));
        _columnsPdfTbl.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsPdfTbl.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
        _columnsPdfTbl.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfTbl = new TableInfo("pdf_tbl", _columnsPdfTbl, _foreignKeysPdfTbl, _indicesPdfTbl);
        final TableInfo _existingPdfTbl = TableInfo.read(_db, "pdf_tbl");
        // Any difference in columns, nullability, key, foreign keys or indices fails validation;
        // the message prints the expected and the found layouts.
        if (! _infoPdfTbl.equals(_existingPdfTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "pdf_tbl(com.prilaria.pdfreader.pdfeditor.free.model.PDFModel).\n"
                  + " Expected:\n" + _infoPdfTbl + "\n"
                  + " Found:\n" + _existingPdfTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "10c0bdb1903fa0c0a6f0ccac191bdc20", "78624aff91d4486aa36cf127db56785e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so only writes to pdf_tbl invalidate observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pdf_tbl");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and the VACUUM all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pdf_tbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, so they follow the transaction even if the delete failed;
      // VACUUM is skipped while an outer transaction is still open, since SQLite will not VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PDFDao fileDao() {
    // The unsynchronised read is the fast path; the second check under the lock ensures only one
    // PDFDao_Impl is created when threads race.
    if (_pDFDao != null) {
      return _pDFDao;
    } else {
      synchronized(this) {
        if(_pDFDao == null) {
          _pDFDao = new PDFDao_Impl(this);
        }
        return _pDFDao;
      }
    }
  }
}
