/*
 * Persists and loads ModuleContact rows through Room's SQLite layer, implementing MaduleContactDao
 * with insert, delete, update and a full-table read. The constructor builds one adapter per write
 * operation; each adapter supplies a fixed SQL string and a bind method that copies entity fields
 * into numbered placeholders. The public write methods wrap a single adapter call in a database
 * transaction so that a failed statement rolls back. getContact runs a plain SELECT, looks up
 * every column index once, and then builds one entity per row. The column order inside the SQL
 * strings and the placeholder numbers in each bind method must stay in step.
 */
package com.selvifen.binasmscontrol.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each operation's SQL and binding lives in an adapter built once in the constructor, so the
 * public methods only manage transactions and hand the entity to the right adapter.
 */
public class MaduleContactDao_Impl implements MaduleContactDao {
  /**
   * Every adapter and every read goes through this database, so all operations share its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert; it binds all 36 columns, including the id, into the INSERT statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfModuleContact;

  /**
   * Used by delete; it binds only the id, so the entity's other fields have no effect on which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfModuleContact;

  /**
   * Used by update; it binds 37 values, the 36 columns plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfModuleContact;

  /**
   * The three adapters are anonymous subclasses tied to the same database, and each one pairs
   * createQuery with bind.
   */
  public MaduleContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleContact = new EntityInsertionAdapter<ModuleContact>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity with the default id is not
        // stored with key 0 and the table's key rules fill it in instead. OR ABORT makes a
        // constraint conflict, such as a duplicate id, fail the statement rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `ModuleContact`(`id`,`name`,`phoneNumber`,`discription`,`model`,`rel1name`,`rel2name`,`rel3name`,`rel4name`,`rel5name`,`rel6name`,`rel7name`,`input1`,`input2`,`input3`,`input4`,`input5`,`input6`,`input7`,`temp`,`hiumid`,`signal`,`rel1`,`rel2`,`rel3`,`rel4`,`rel5`,`rel6`,`rel7`,`in1`,`in2`,`in3`,`in4`,`in5`,`in6`,`in7`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleContact value) {
        // Placeholder 1 is the id. It is bound even when it is 0, because the SQL itself maps 0 to
        // NULL.
        stmt.bindLong(1, value.id);
        // Placeholders 2 to 22 are the 21 text columns, in the same order as the column list. A
        // null field is bound as SQL NULL because bindString cannot take a null value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getDiscription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscription());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
        if (value.getRel1name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRel1name());
        }
        if (value.getRel2name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRel2name());
        }
        if (value.getRel3name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRel3name());
        }
        if (value.getRel4name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRel4name());
        }
        if (value.getRel5name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRel5name());
        }
        if (value.getRel6name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRel6name());
        }
        if (value.getRel7name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRel7name());
        }
        // Placeholders 13 to 19 hold the seven input strings. These are separate from the in1 to
        // in7 boolean columns bound later at 30 to 36.
        if (value.getInput1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInput1());
        }
        if (value.getInput2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInput2());
        }
        if (value.getInput3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInput3());
        }
        if (value.getInput4() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInput4());
        }
        if (value.getInput5() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInput5());
        }
        if (value.getInput6() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInput6());
        }
        if (value.getInput7() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInput7());
        }
        if (value.getTemp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTemp());
        }
        if (value.getHiumid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHiumid());
        }
        if (value.getSignal() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSignal());
        }
        // Booleans are stored as integers, with 1 for true and 0 for false. Placeholders 23 to 29
        // carry rel1 to rel7, and 30 to 36 carry in1 to in7.
        final int _tmp;
        _tmp = value.isRel1() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRel2() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRel3() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRel4() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRel5() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRel6() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRel7() ? 1 : 0;
        stmt.bindLong(29, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isIn1() ? 1 : 0;
        stmt.bindLong(30, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isIn2() ? 1 : 0;
        stmt.bindLong(31, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isIn3() ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isIn4() ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isIn5() ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isIn6() ? 1 : 0;
        stmt.bindLong(35, _tmp_12);
        final int _tmp_13;
        // in7 fills the last of the 36 placeholders. If a column is added, both the column list
        // and this numbering must grow together.
        _tmp_13 = value.isIn7() ? 1 : 0;
        stmt.bindLong(36, _tmp_13);
      }
    };
    this.__deletionAdapterOfModuleContact = new EntityDeletionOrUpdateAdapter<ModuleContact>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so an entity whose id is not present deletes nothing.
        return "DELETE FROM `ModuleContact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleContact value) {
        // A single placeholder is bound here, so the entity's other values are never read.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfModuleContact = new EntityDeletionOrUpdateAdapter<ModuleContact>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including id, and the trailing WHERE adds a 37th
        // placeholder. OR ABORT fails the statement on a constraint conflict instead of skipping
        // the row.
        return "UPDATE OR ABORT `ModuleContact` SET `id` = ?,`name` = ?,`phoneNumber` = ?,`discription` = ?,`model` = ?,`rel1name` = ?,`rel2name` = ?,`rel3name` = ?,`rel4name` = ?,`rel5name` = ?,`rel6name` = ?,`rel7name` = ?,`input1` = ?,`input2` = ?,`input3` = ?,`input4` = ?,`input5` = ?,`input6` = ?,`input7` = ?,`temp` = ?,`hiumid` = ?,`signal` = ?,`rel1` = ?,`rel2` = ?,`rel3` = ?,`rel4` = ?,`rel5` = ?,`rel6` = ?,`rel7` = ?,`in1` = ?,`in2` = ?,`in3` = ?,`in4` = ?,`in5` = ?,`in6` = ?,`in7` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleContact value) {
        // Slots 1 to 36 repeat the insert binding exactly, with nullable strings at 2 to 22 and
        // 1/0 booleans at 23 to 36. Any change to one bind method has to be mirrored in the other.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getDiscription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscription());
        }
        if (value.getModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel());
        }
        if (value.getRel1name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRel1name());
        }
        if (value.getRel2name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRel2name());
        }
        if (value.getRel3name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRel3name());
        }
        if (value.getRel4name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRel4name());
        }
        if (value.getRel5name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRel5name());
        }
        if (value.getRel6name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRel6name());
        }
        if (value.getRel7name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRel7name());
        }
        if (value.getInput1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInput1());
        }
        if (value.getInput2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInput2());
        }
        if (value.getInput3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInput3());
        }
        if (value.getInput4() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInput4());
        }
        if (value.getInput5() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInput5());
        }
        if (value.getInput6() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getInput6());
        }
        if (value.getInput7() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInput7());
        }
        // temp, hiumid and signal are bound as text like the other strings, at slots 20 to 22.
        if (value.getTemp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTemp());
        }
        if (value.getHiumid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHiumid());
        }
        if (value.getSignal() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSignal());
        }
        // The same boolean-to-integer mapping as in insert is used here. For example, a true rel3
        // binds 1 at slot 25 and a false one binds 0.
        final int _tmp;
        _tmp = value.isRel1() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRel2() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRel3() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRel4() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRel5() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isRel6() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isRel7() ? 1 : 0;
        stmt.bindLong(29, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isIn1() ? 1 : 0;
        stmt.bindLong(30, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isIn2() ? 1 : 0;
        stmt.bindLong(31, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isIn3() ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isIn4() ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isIn5() ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isIn6() ? 1 : 0;
        stmt.bindLong(35, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isIn7() ? 1 : 0;
        stmt.bindLong(36, _tmp_13);
        // The WHERE id uses the same id as slot 1, so the row keeps its key and only the row with
        // that id is rewritten.
        stmt.bindLong(37, value.id);
      }
    };
  }

  @Override
  public void insert(ModuleContact moduleContact) {
    // The insert runs inside a transaction so that it either commits whole or not at all.
    __db.beginTransaction();
    try {
      // If the adapter throws, for example on an OR ABORT conflict, the exception propagates and
      // setTransactionSuccessful is skipped.
      __insertionAdapterOfModuleContact.insert(moduleContact);
      // This is reached only after the statement succeeds. Without it, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, even on failure, so it never stays open on the database.
      // It commits only if it was marked successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ModuleContact moduleContact) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. The count of removed rows it returns is ignored,
      // so deleting a missing row completes without error.
      __deletionAdapterOfModuleContact.handle(moduleContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ModuleContact moduleContact) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity's id and discards the count of changed rows, so
      // updating an id with no matching row quietly does nothing.
      __updateAdapterOfModuleContact.handle(moduleContact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModuleContact> getContact() {
    // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM ModuleContact";
    // acquire takes a pooled query object sized for 0 bound arguments. It must be handed back with
    // release once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read is not wrapped in an explicit transaction, unlike the three write methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by column name once, before the loop, so the SELECT * column order
      // does not matter. getColumnIndexOrThrow throws if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfDiscription = _cursor.getColumnIndexOrThrow("discription");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfRel1name = _cursor.getColumnIndexOrThrow("rel1name");
      final int _cursorIndexOfRel2name = _cursor.getColumnIndexOrThrow("rel2name");
      final int _cursorIndexOfRel3name = _cursor.getColumnIndexOrThrow("rel3name");
      final int _cursorIndexOfRel4name = _cursor.getColumnIndexOrThrow("rel4name");
      final int _cursorIndexOfRel5name = _cursor.getColumnIndexOrThrow("rel5name");
      final int _cursorIndexOfRel6name = _cursor.getColumnIndexOrThrow("rel6name");
      final int _cursorIndexOfRel7name = _cursor.getColumnIndexOrThrow("rel7name");
      final int _cursorIndexOfInput1 = _cursor.getColumnIndexOrThrow("input1");
      final int _cursorIndexOfInput2 = _cursor.getColumnIndexOrThrow("input2");
      final int _cursorIndexOfInput3 = _cursor.getColumnIndexOrThrow("input3");
      final int _cursorIndexOfInput4 = _cursor.getColumnIndexOrThrow("input4");
      final int _cursorIndexOfInput5 = _cursor.getColumnIndexOrThrow("input5");
      final int _cursorIndexOfInput6 = _cursor.getColumnIndexOrThrow("input6");
      final int _cursorIndexOfInput7 = _cursor.getColumnIndexOrThrow("input7");
      final int _cursorIndexOfTemp = _cursor.getColumnIndexOrThrow("temp");
      final int _cursorIndexOfHiumid = _cursor.getColumnIndexOrThrow("hiumid");
      final int _cursorIndexOfSignal = _cursor.getColumnIndexOrThrow("signal");
      final int _cursorIndexOfRel1 = _cursor.getColumnIndexOrThrow("rel1");
      final int _cursorIndexOfRel2 = _cursor.getColumnIndexOrThrow("rel2");
      final int _cursorIndexOfRel3 = _cursor.getColumnIndexOrThrow("rel3");
      final int _cursorIndexOfRel4 = _cursor.getColumnIndexOrThrow("rel4");
      final int _cursorIndexOfRel5 = _cursor.getColumnIndexOrThrow("rel5");
      final int _cursorIndexOfRel6 = _cursor.getColumnIndexOrThrow("rel6");
      final int _cursorIndexOfRel7 = _cursor.getColumnIndexOrThrow("rel7");
      final int _cursorIndexOfIn1 = _cursor.getColumnIndexOrThrow("in1");
      final int _cursorIndexOfIn2 = _cursor.getColumnIndexOrThrow("in2");
      final int _cursorIndexOfIn3 = _cursor.getColumnIndexOrThrow("in3");
      final int _cursorIndexOfIn4 = _cursor.getColumnIndexOrThrow("in4");
      final int _cursorIndexOfIn5 = _cursor.getColumnIndexOrThrow("in5");
      final int _cursorIndexOfIn6 = _cursor.getColumnIndexOrThrow("in6");
      final int _cursorIndexOfIn7 = _cursor.getColumnIndexOrThrow("in7");
      // The list is presized to the cursor's row count. An empty table gives an empty list,
      // because the loop body never runs.
      final List<ModuleContact> _result = new ArrayList<ModuleContact>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final ModuleContact _item = new ModuleContact();
        // The id is written straight to the public field, while every other value goes through a
        // setter.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each text column is read with getString and passed to its matching setter, mirroring
        // bind slots 2 to 22.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpDiscription;
        _tmpDiscription = _cursor.getString(_cursorIndexOfDiscription);
        _item.setDiscription(_tmpDiscription);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpRel1name;
        _tmpRel1name = _cursor.getString(_cursorIndexOfRel1name);
        _item.setRel1name(_tmpRel1name);
        final String _tmpRel2name;
        _tmpRel2name = _cursor.getString(_cursorIndexOfRel2name);
        _item.setRel2name(_tmpRel2name);
        final String _tmpRel3name;
        _tmpRel3name = _cursor.getString(_cursorIndexOfRel3name);
        _item.setRel3name(_tmpRel3name);
        final String _tmpRel4name;
        _tmpRel4name = _cursor.getString(_cursorIndexOfRel4name);
        _item.setRel4name(_tmpRel4name);
        final String _tmpRel5name;
        _tmpRel5name = _cursor.getString(_cursorIndexOfRel5name);
        _item.setRel5name(_tmpRel5name);
        final String _tmpRel6name;
        _tmpRel6name = _cursor.getString(_cursorIndexOfRel6name);
        _item.setRel6name(_tmpRel6name);
        final String _tmpRel7name;
        _tmpRel7name = _cursor.getString(_cursorIndexOfRel7name);
        _item.setRel7name(_tmpRel7name);
        final String _tmpInput1;
        _tmpInput1 = _cursor.getString(_cursorIndexOfInput1);
        _item.setInput1(_tmpInput1);
        final String _tmpInput2;
        _tmpInput2 = _cursor.getString(_cursorIndexOfInput2);
        _item.setInput2(_tmpInput2);
        final String _tmpInput3;
        _tmpInput3 = _cursor.getString(_cursorIndexOfInput3);
        _item.setInput3(_tmpInput3);
        final String _tmpInput4;
        _tmpInput4 = _cursor.getString(_cursorIndexOfInput4);
        _item.setInput4(_tmpInput4);
        final String _tmpInput5;
        _tmpInput5 = _cursor.getString(_cursorIndexOfInput5);
        _item.setInput5(_tmpInput5);
        final String _tmpInput6;
        _tmpInput6 = _cursor.getString(_cursorIndexOfInput6);
        _item.setInput6(_tmpInput6);
        final String _tmpInput7;
        _tmpInput7 = _cursor.getString(_cursorIndexOfInput7);
        _item.setInput7(_tmpInput7);
        final String _tmpTemp;
        _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
        _item.setTemp(_tmpTemp);
        final String _tmpHiumid;
        _tmpHiumid = _cursor.getString(_cursorIndexOfHiumid);
        _item.setHiumid(_tmpHiumid);
        final String _tmpSignal;
        _tmpSignal = _cursor.getString(_cursorIndexOfSignal);
        _item.setSignal(_tmpSignal);
        final boolean _tmpRel1;
        final int _tmp;
        // Integers are decoded as "not zero", so 1 reads true, 0 reads false, and any other
        // non-zero value such as 2 also reads true.
        _tmp = _cursor.getInt(_cursorIndexOfRel1);
        _tmpRel1 = _tmp != 0;
        _item.setRel1(_tmpRel1);
        final boolean _tmpRel2;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRel2);
        _tmpRel2 = _tmp_1 != 0;
        _item.setRel2(_tmpRel2);
        final boolean _tmpRel3;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRel3);
        _tmpRel3 = _tmp_2 != 0;
        _item.setRel3(_tmpRel3);
        final boolean _tmpRel4;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRel4);
        _tmpRel4 = _tmp_3 != 0;
        _item.setRel4(_tmpRel4);
        final boolean _tmpRel5;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRel5);
        _tmpRel5 = _tmp_4 != 0;
        _item.setRel5(_tmpRel5);
        final boolean _tmpRel6;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRel6);
        _tmpRel6 = _tmp_5 != 0;
        _item.setRel6(_tmpRel6);
        final boolean _tmpRel7;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRel7);
        _tmpRel7 = _tmp_6 != 0;
        _item.setRel7(_tmpRel7);
        final boolean _tmpIn1;
        final int _tmp_7;
        // in1 to in7 use the same decoding as the relay flags, from the columns bound at slots 30
        // to 36.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIn1);
        _tmpIn1 = _tmp_7 != 0;
        _item.setIn1(_tmpIn1);
        final boolean _tmpIn2;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIn2);
        _tmpIn2 = _tmp_8 != 0;
        _item.setIn2(_tmpIn2);
        final boolean _tmpIn3;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIn3);
        _tmpIn3 = _tmp_9 != 0;
        _item.setIn3(_tmpIn3);
        final boolean _tmpIn4;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIn4);
        _tmpIn4 = _tmp_10 != 0;
        _item.setIn4(_tmpIn4);
        final boolean _tmpIn5;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIn5);
        _tmpIn5 = _tmp_11 != 0;
        _item.setIn5(_tmpIn5);
        final boolean _tmpIn6;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIn6);
        _tmpIn6 = _tmp_12 != 0;
        _item.setIn6(_tmpIn6);
        final boolean _tmpIn7;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIn7);
        _tmpIn7 = _tmp_13 != 0;
        _item.setIn7(_tmpIn7);
        // Each fully populated entity is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally so that its resources are freed even if reading a row
      // throws.
      _cursor.close();
      // Release comes after close, handing the query object back to Room's pool. It must not be
      // used again after this.
      _statement.release();
    }
  }
}
