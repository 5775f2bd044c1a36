/*
 * Builds one session over a database: for each of the 18 entity tables it copies the shared
 * DaoConfig from the supplied map, gives the copy an identity scope of the requested type, creates
 * the matching DAO on that config and registers the DAO under its entity class. All of this runs
 * in that fixed order inside the constructor, so every DAO exists and is registered before the
 * session is handed out. Callers reach a table either through the typed getters or through the
 * inherited generic session methods, which find the DAO by the entity's class. clear() empties
 * every identity scope at once and leaves stored rows untouched.
 */
package com.lorlaro.sport.db.greendao;

import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.entity.DialogJizhucepingShowEntity;
import com.lorlaro.sport.db.entity.GrowUpTimeEntity;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.db.entity.HealthPlanDoneEntity;
import com.lorlaro.sport.db.entity.HealthPlanZipDownEntity;
import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.db.entity.StepDayEntity;
import com.lorlaro.sport.db.entity.StudentGrowUpEntity;
import com.lorlaro.sport.db.entity.ValueEntity;
import com.lorlaro.sport.db.entity.ZoneCommentDBEntity;
import com.lorlaro.sport.db.entity.ZoneDBEntity;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.entity.ZoneSupportDBEntity;
import com.lorlaro.sport.db.entity.ZoneUpdateTimeEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one per DAO class; each holds the identity scope in which its DAO keeps
     * loaded entities by key, which is why clear() works through these configs rather than through
     * the DAOs.
     */
    private final DaoConfig accountDBEntityDaoConfig;
    private final DaoConfig aiSportDataEntityDaoConfig;
    private final DaoConfig dialogJizhucepingShowEntityDaoConfig;
    private final DaoConfig growUpTimeEntityDaoConfig;
    private final DaoConfig healthDeviceEntityDaoConfig;
    private final DaoConfig healthPlanDoneEntityDaoConfig;
    private final DaoConfig healthPlanZipDownEntityDaoConfig;
    private final DaoConfig healthQaQuestionRedEntityDaoConfig;
    private final DaoConfig loginEntityDaoConfig;
    private final DaoConfig musicEntityDaoConfig;
    private final DaoConfig stepDayEntityDaoConfig;
    private final DaoConfig studentGrowUpEntityDaoConfig;
    private final DaoConfig valueEntityDaoConfig;
    private final DaoConfig zoneCommentDBEntityDaoConfig;
    private final DaoConfig zoneDBEntityDaoConfig;
    private final DaoConfig zoneMsgEntityDaoConfig;
    private final DaoConfig zoneSupportDBEntityDaoConfig;
    private final DaoConfig zoneUpdateTimeEntityDaoConfig;

    /**
     * One DAO per table, created once in the constructor and never reassigned, so every getter
     * call returns the same instance and all callers of this session share its identity scope.
     */
    private final AccountDBEntityDao accountDBEntityDao;
    private final AiSportDataEntityDao aiSportDataEntityDao;
    private final DialogJizhucepingShowEntityDao dialogJizhucepingShowEntityDao;
    private final GrowUpTimeEntityDao growUpTimeEntityDao;
    private final HealthDeviceEntityDao healthDeviceEntityDao;
    private final HealthPlanDoneEntityDao healthPlanDoneEntityDao;
    private final HealthPlanZipDownEntityDao healthPlanZipDownEntityDao;
    private final HealthQaQuestionRedEntityDao healthQaQuestionRedEntityDao;
    private final LoginEntityDao loginEntityDao;
    private final MusicEntityDao musicEntityDao;
    private final StepDayEntityDao stepDayEntityDao;
    private final StudentGrowUpEntityDao studentGrowUpEntityDao;
    private final ValueEntityDao valueEntityDao;
    private final ZoneCommentDBEntityDao zoneCommentDBEntityDao;
    private final ZoneDBEntityDao zoneDBEntityDao;
    private final ZoneMsgEntityDao zoneMsgEntityDao;
    private final ZoneSupportDBEntityDao zoneSupportDBEntityDao;
    private final ZoneUpdateTimeEntityDao zoneUpdateTimeEntityDao;

    /**
     * Expects daoConfigMap to hold a DaoConfig for each of the 18 DAO classes; a missing entry
     * makes get return null, so the clone call throws NullPointerException and no session is
     * built. The single type argument applies to every table alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before any DAO is made, so session-level
        // operations and the DAOs work on the same Database.
        super(db);

        // Works on a clone so the identity scope set up on the next line belongs to this session,
        // and two sessions built from the same map do not share cached entities.
        accountDBEntityDaoConfig = daoConfigMap.get(AccountDBEntityDao.class).clone();
        // The same IdentityScopeType is applied to all 18 configs, so caching behaves the same for
        // every table in one session.
        accountDBEntityDaoConfig.initIdentityScope(type);

        // Each block repeats the clone-then-scope pair for one DAO class; adding a table needs
        // such a pair, a DAO construction, a registerDao call, a clearIdentityScope call and a
        // getter, or the table is either unreachable through the session or never has its cache
        // cleared.
        aiSportDataEntityDaoConfig = daoConfigMap.get(AiSportDataEntityDao.class).clone();
        aiSportDataEntityDaoConfig.initIdentityScope(type);

        dialogJizhucepingShowEntityDaoConfig = daoConfigMap.get(DialogJizhucepingShowEntityDao.class).clone();
        dialogJizhucepingShowEntityDaoConfig.initIdentityScope(type);

        growUpTimeEntityDaoConfig = daoConfigMap.get(GrowUpTimeEntityDao.class).clone();
        growUpTimeEntityDaoConfig.initIdentityScope(type);

        healthDeviceEntityDaoConfig = daoConfigMap.get(HealthDeviceEntityDao.class).clone();
        healthDeviceEntityDaoConfig.initIdentityScope(type);

        healthPlanDoneEntityDaoConfig = daoConfigMap.get(HealthPlanDoneEntityDao.class).clone();
        healthPlanDoneEntityDaoConfig.initIdentityScope(type);

        healthPlanZipDownEntityDaoConfig = daoConfigMap.get(HealthPlanZipDownEntityDao.class).clone();
        healthPlanZipDownEntityDaoConfig.initIdentityScope(type);

        healthQaQuestionRedEntityDaoConfig = daoConfigMap.get(HealthQaQuestionRedEntityDao.class).clone();
        healthQaQuestionRedEntityDaoConfig.initIdentityScope(type);

        loginEntityDaoConfig = daoConfigMap.get(LoginEntityDao.class).clone();
        loginEntityDaoConfig.initIdentityScope(type);

        musicEntityDaoConfig = daoConfigMap.get(MusicEntityDao.class).clone();
        musicEntityDaoConfig.initIdentityScope(type);

        stepDayEntityDaoConfig = daoConfigMap.get(StepDayEntityDao.class).clone();
        stepDayEntityDaoConfig.initIdentityScope(type);

        studentGrowUpEntityDaoConfig = daoConfigMap.get(StudentGrowUpEntityDao.class).clone();
        studentGrowUpEntityDaoConfig.initIdentityScope(type);

        valueEntityDaoConfig = daoConfigMap.get(ValueEntityDao.class).clone();
        valueEntityDaoConfig.initIdentityScope(type);

        zoneCommentDBEntityDaoConfig = daoConfigMap.get(ZoneCommentDBEntityDao.class).clone();
        zoneCommentDBEntityDaoConfig.initIdentityScope(type);

        zoneDBEntityDaoConfig = daoConfigMap.get(ZoneDBEntityDao.class).clone();
        zoneDBEntityDaoConfig.initIdentityScope(type);

        zoneMsgEntityDaoConfig = daoConfigMap.get(ZoneMsgEntityDao.class).clone();
        zoneMsgEntityDaoConfig.initIdentityScope(type);

        zoneSupportDBEntityDaoConfig = daoConfigMap.get(ZoneSupportDBEntityDao.class).clone();
        zoneSupportDBEntityDaoConfig.initIdentityScope(type);

        zoneUpdateTimeEntityDaoConfig = daoConfigMap.get(ZoneUpdateTimeEntityDao.class).clone();
        zoneUpdateTimeEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO receives its
        // config here and takes the identity scope from it.
        accountDBEntityDao = new AccountDBEntityDao(accountDBEntityDaoConfig, this);
        aiSportDataEntityDao = new AiSportDataEntityDao(aiSportDataEntityDaoConfig, this);
        dialogJizhucepingShowEntityDao = new DialogJizhucepingShowEntityDao(dialogJizhucepingShowEntityDaoConfig, this);
        growUpTimeEntityDao = new GrowUpTimeEntityDao(growUpTimeEntityDaoConfig, this);
        healthDeviceEntityDao = new HealthDeviceEntityDao(healthDeviceEntityDaoConfig, this);
        healthPlanDoneEntityDao = new HealthPlanDoneEntityDao(healthPlanDoneEntityDaoConfig, this);
        healthPlanZipDownEntityDao = new HealthPlanZipDownEntityDao(healthPlanZipDownEntityDaoConfig, this);
        healthQaQuestionRedEntityDao = new HealthQaQuestionRedEntityDao(healthQaQuestionRedEntityDaoConfig, this);
        loginEntityDao = new LoginEntityDao(loginEntityDaoConfig, this);
        musicEntityDao = new MusicEntityDao(musicEntityDaoConfig, this);
        stepDayEntityDao = new StepDayEntityDao(stepDayEntityDaoConfig, this);
        studentGrowUpEntityDao = new StudentGrowUpEntityDao(studentGrowUpEntityDaoConfig, this);
        valueEntityDao = new ValueEntityDao(valueEntityDaoConfig, this);
        zoneCommentDBEntityDao = new ZoneCommentDBEntityDao(zoneCommentDBEntityDaoConfig, this);
        zoneDBEntityDao = new ZoneDBEntityDao(zoneDBEntityDaoConfig, this);
        zoneMsgEntityDao = new ZoneMsgEntityDao(zoneMsgEntityDaoConfig, this);
        zoneSupportDBEntityDao = new ZoneSupportDBEntityDao(zoneSupportDBEntityDaoConfig, this);
        zoneUpdateTimeEntityDao = new ZoneUpdateTimeEntityDao(zoneUpdateTimeEntityDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session, which lets generic
        // calls such as insert(entity) or load(Class, key) route to the right table; an entity
        // class left out here cannot be handled by those calls.
        registerDao(AccountDBEntity.class, accountDBEntityDao);
        registerDao(AiSportDataEntity.class, aiSportDataEntityDao);
        registerDao(DialogJizhucepingShowEntity.class, dialogJizhucepingShowEntityDao);
        registerDao(GrowUpTimeEntity.class, growUpTimeEntityDao);
        registerDao(HealthDeviceEntity.class, healthDeviceEntityDao);
        registerDao(HealthPlanDoneEntity.class, healthPlanDoneEntityDao);
        registerDao(HealthPlanZipDownEntity.class, healthPlanZipDownEntityDao);
        registerDao(HealthQaQuestionRedEntity.class, healthQaQuestionRedEntityDao);
        registerDao(LoginEntity.class, loginEntityDao);
        registerDao(MusicEntity.class, musicEntityDao);
        registerDao(StepDayEntity.class, stepDayEntityDao);
        registerDao(StudentGrowUpEntity.class, studentGrowUpEntityDao);
        registerDao(ValueEntity.class, valueEntityDao);
        registerDao(ZoneCommentDBEntity.class, zoneCommentDBEntityDao);
        registerDao(ZoneDBEntity.class, zoneDBEntityDao);
        registerDao(ZoneMsgEntity.class, zoneMsgEntityDao);
        registerDao(ZoneSupportDBEntity.class, zoneSupportDBEntityDao);
        registerDao(ZoneUpdateTimeEntity.class, zoneUpdateTimeEntityDao);
    }
    
    /**
     * Drops the cached entity instances from all 18 identity scopes, so later loads build fresh
     * objects from the database; with a session scope, loading a key a caller still holds returns
     * a new instance rather than the old one. Stored rows are not changed.
     */
    public void clear() {
        accountDBEntityDaoConfig.clearIdentityScope();
        aiSportDataEntityDaoConfig.clearIdentityScope();
        dialogJizhucepingShowEntityDaoConfig.clearIdentityScope();
        growUpTimeEntityDaoConfig.clearIdentityScope();
        healthDeviceEntityDaoConfig.clearIdentityScope();
        healthPlanDoneEntityDaoConfig.clearIdentityScope();
        healthPlanZipDownEntityDaoConfig.clearIdentityScope();
        healthQaQuestionRedEntityDaoConfig.clearIdentityScope();
        loginEntityDaoConfig.clearIdentityScope();
        musicEntityDaoConfig.clearIdentityScope();
        stepDayEntityDaoConfig.clearIdentityScope();
        studentGrowUpEntityDaoConfig.clearIdentityScope();
        valueEntityDaoConfig.clearIdentityScope();
        zoneCommentDBEntityDaoConfig.clearIdentityScope();
        zoneDBEntityDaoConfig.clearIdentityScope();
        zoneMsgEntityDaoConfig.clearIdentityScope();
        zoneSupportDBEntityDaoConfig.clearIdentityScope();
        zoneUpdateTimeEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO made in the constructor and never creates another.
     */
    public AccountDBEntityDao getAccountDBEntityDao() {
        return accountDBEntityDao;
    }

    public AiSportDataEntityDao getAiSportDataEntityDao() {
        return aiSportDataEntityDao;
    }

    public DialogJizhucepingShowEntityDao getDialogJizhucepingShowEntityDao() {
        return dialogJizhucepingShowEntityDao;
    }

    public GrowUpTimeEntityDao getGrowUpTimeEntityDao() {
        return growUpTimeEntityDao;
    }

    public HealthDeviceEntityDao getHealthDeviceEntityDao() {
        return healthDeviceEntityDao;
    }

    public HealthPlanDoneEntityDao getHealthPlanDoneEntityDao() {
        return healthPlanDoneEntityDao;
    }

    public HealthPlanZipDownEntityDao getHealthPlanZipDownEntityDao() {
        return healthPlanZipDownEntityDao;
    }

    public HealthQaQuestionRedEntityDao getHealthQaQuestionRedEntityDao() {
        return healthQaQuestionRedEntityDao;
    }

    public LoginEntityDao getLoginEntityDao() {
        return loginEntityDao;
    }

    public MusicEntityDao getMusicEntityDao() {
        return musicEntityDao;
    }

    public StepDayEntityDao getStepDayEntityDao() {
        return stepDayEntityDao;
    }

    public StudentGrowUpEntityDao getStudentGrowUpEntityDao() {
        return studentGrowUpEntityDao;
    }

    public ValueEntityDao getValueEntityDao() {
        return valueEntityDao;
    }

    public ZoneCommentDBEntityDao getZoneCommentDBEntityDao() {
        return zoneCommentDBEntityDao;
    }

    public ZoneDBEntityDao getZoneDBEntityDao() {
        return zoneDBEntityDao;
    }

    public ZoneMsgEntityDao getZoneMsgEntityDao() {
        return zoneMsgEntityDao;
    }

    public ZoneSupportDBEntityDao getZoneSupportDBEntityDao() {
        return zoneSupportDBEntityDao;
    }

    public ZoneUpdateTimeEntityDao getZoneUpdateTimeEntityDao() {
        return zoneUpdateTimeEntityDao;
    }

}
