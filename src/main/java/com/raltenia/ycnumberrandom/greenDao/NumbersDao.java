/*
 * Maps Numbers objects to rows of the NUMBERS table and back. The Properties constants give each
 * field's ordinal and column name; createTable, bindValues and readEntity all rely on the same
 * column order, _id, TIME, then DATA03 to DATA06, so a field added or moved must change all three
 * together. After an insert, the generated row id is written back into the entity, which is what
 * lets a later insertOrReplace or delete find that row.
 */
package com.raltenia.ycnumberrandom.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raltenia.ycnumberrandom.Enity.Numbers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NUMBERS", in greenDAO's generated form.
 */
public class NumbersDao extends AbstractDao<Numbers, Long> {

    public static final String TABLENAME = "NUMBERS";

    /**
     * Properties of entity Numbers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in the "_id" column Android cursors expect; true marks it
         * as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Data03 = new Property(2, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(3, String.class, "data04", false, "DATA04");
        public final static Property Data05 = new Property(4, String.class, "data05", false, "DATA05");
        public final static Property Data06 = new Property(5, String.class, "data06", false, "DATA06");
    }

    public NumbersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"NUMBERS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"DATA03\" TEXT," + // 2: data03
                "\"DATA04\" TEXT," + // 3: data04
                "\"DATA05\" TEXT," + // 4: data05
                "\"DATA06\" TEXT);"); // 5: data06
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Numbers entity) {
        stmt.clearBindings();
        // Entry i is bound to SQL parameter i + 1, because statement parameters count from 1; slot
        // 0 only holds the id's place, since the id is bound separately as a long.
        String[] columns = {null, entity.getTime(), entity.getData03(), entity.getData04(), entity.getData05(), entity.getData06()};
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert stores NULL and SQLite assigns the
        // next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        for (int i = 1; i < columns.length; i++) {
            // Null fields are skipped, and clearBindings has already reset every parameter, so a
            // null field is stored as NULL.
            if (columns[i] != null) {
                stmt.bindString(i + 1, columns[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Numbers entity) {
        // The raw SQLite statement is wrapped so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a cursor may carry other
        // columns before them.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Numbers readEntity(Cursor cursor, int offset) {
        Numbers entity = new Numbers();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Numbers entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // Each column is checked for NULL first, so a NULL column restores a null field.
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData03(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData04(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData05(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData06(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Numbers entity, long rowId) {
        // The generated row id is written back so the same object can later be updated or deleted
        // by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Numbers entity) {
        // A null entity has no key, and an unsaved one returns its null id.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Numbers entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields back by id.
        return true;
    }
}
