/*
 * greenDAO session holding one DAO each for TestBean and NewTestBBean. The constructor clones each
 * entity's DaoConfig from the supplied map and gives the clone an identity scope of the requested
 * type. It then builds the DAO on that clone and registers the DAO under its entity class, so the
 * base session's generic operations can find it. clear() empties both identity scopes.
 */
package com.lorlaro.sport.common.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig testBeanDaoConfig;
    private final DaoConfig newTestBBeanDaoConfig;

    private final TestBeanDao testBeanDao;
    private final NewTestBBeanDao newTestBBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing one through the
        // map's config. The map must contain this DAO class, or get returns null and the clone
        // call throws.
        testBeanDaoConfig = daoConfigMap.get(TestBeanDao.class).clone();
        testBeanDaoConfig.initIdentityScope(type);

        newTestBBeanDaoConfig = daoConfigMap.get(NewTestBBeanDao.class).clone();
        newTestBBeanDaoConfig.initIdentityScope(type);

        testBeanDao = new TestBeanDao(testBeanDaoConfig, this);
        newTestBBeanDao = new NewTestBBeanDao(newTestBBeanDaoConfig, this);

        registerDao(TestBean.class, testBeanDao);
        registerDao(NewTestBBean.class, newTestBBeanDao);
    }
    
    /**
     * Drops the cached entity instances, so later loads build fresh objects from the database.
     */
    public void clear() {
        testBeanDaoConfig.clearIdentityScope();
        newTestBBeanDaoConfig.clearIdentityScope();
    }

    public TestBeanDao getTestBeanDao() {
        return testBeanDao;
    }

    public NewTestBBeanDao getNewTestBBeanDao() {
        return newTestBBeanDao;
    }

}
