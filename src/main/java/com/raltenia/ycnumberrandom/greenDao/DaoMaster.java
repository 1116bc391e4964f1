/*
 * Registers NumbersDao against a database at schema version 1 and hands out sessions built from
 * that registration. A new database gets its table from OpenHelper.onCreate. Each session from
 * newSession receives the registered configuration and sets its own identity scope.
 */
package com.raltenia.ycnumberrandom.greenDao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), in greenDAO's generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NumbersDao.class);
    }

    public DaoSession newSession() {
        // With session scope, loading the same id twice within one session returns the same cached
        // object.
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables of schema version 1 in a new database. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means no IF NOT EXISTS, since onCreate runs only for a database that does not
            // exist yet.
            NumbersDao.createTable(db, false);
        }
    }
}
