/*
 * Builds this session's single DAO from the master's configuration and registers it for the
 * Numbers class, so session calls such as insertOrReplace, loadAll and delete on a Numbers entity
 * reach it.
 */
package com.raltenia.ycnumberrandom.greenDao;

import com.raltenia.ycnumberrandom.Enity.Numbers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final NumbersDao numbersDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The config is cloned so this session's identity scope is its own and is not shared with
        // other sessions of the same master.
        DaoConfig numbersDaoConfig = daoConfigMap.get(NumbersDao.class).clone();
        numbersDaoConfig.initIdentityScope(type);
        numbersDao = new NumbersDao(numbersDaoConfig, this);
        registerDao(Numbers.class, numbersDao);
    }

    public NumbersDao getNumbersDao() {
        return numbersDao;
    }
}
