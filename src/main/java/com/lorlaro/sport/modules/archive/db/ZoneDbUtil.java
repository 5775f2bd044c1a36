/*
 * Caches the zone feed in the local greenDAO database as three tables, zones, supports and
 * comments, linked by zone id. saveZoneToDb stores a fetched page and then applies the server's
 * incremental support, comment, delete and unapprove lists. getZoneFromDb reads pages back newest
 * first and rebuilds each ZoneBean with its supports and comments. The remaining methods mirror
 * single actions, such as adding or removing a support or a comment. Zone rows are kept per login
 * id and user type, while support and comment rows carry only their own ids.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneCommentDBEntity;
import com.lorlaro.sport.db.entity.ZoneDBEntity;
import com.lorlaro.sport.db.entity.ZoneSupportDBEntity;
import com.lorlaro.sport.db.greendao.ZoneCommentDBEntityDao;
import com.lorlaro.sport.db.greendao.ZoneDBEntityDao;
import com.lorlaro.sport.db.greendao.ZoneSupportDBEntityDao;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless: every method is static and goes through GreenDBUtil.getDaoSession() for each step.
 */
public class ZoneDbUtil {

    /**
     * 缓存家长时空信息到数据库
     *
     * @param beans
     * @param userType       用户类型
     * @param mStudentId     登录id
     * @param newStudentArchivesResponse 新的数据
     */
    public static void saveZoneToDb(List<ZoneBean> beans, int userType, int mStudentId, NewStudentArchivesResponse newStudentArchivesResponse) {
        // Zone rows are collected and written in one transaction after the loop, while each bean's
        // supports and comments are written as the loop reaches it.
        List<ZoneDBEntity> zones = new ArrayList<>();

        for (ZoneBean bean : beans) {
            ZoneDBEntity zone = new ZoneDBEntity();
            // The row id joins login id, zone id and user type, so the same zone cached for two
            // logins or two user types becomes two rows; for example, login 7, zone "15" and user
            // type 1 give "7_15_1".
            zone.setId(mStudentId + "_" + bean.getId() + "_" + userType);
            zone.setZone_id(bean.getId());
            // User_id holds the author's id from m_student_id, which delFriendZone later matches.
            zone.setUser_id(bean.getM_student_id());
            zone.setUser_name(bean.getUser_name());
            // Login_user_id is stored as a string, and the later queries match it with mStudentId
            // + "" in the same form.
            zone.setLogin_user_id(mStudentId + "");
            zone.setType(bean.getType());
            zone.setSub_type(bean.getSub_type());
            zone.setContent(bean.getContents());
            zone.setImg(bean.getImg());
            zone.setVideo(bean.getVideo());
            // Create_time is stored as a long so that getZoneFromDb can compare and sort it
            // numerically.
            zone.setCreate_time(StringUtils.parseLong(bean.getCreate_time()));
            zone.setLimit_type(bean.getLimit_type());
            zone.setUser_type(userType + "");

            // is_support is copied from the server here and may later be changed by the
            // incremental supports below or by addSupportBean and delSupportBean.
            zone.setIs_support(bean.getIs_support());
            zone.setSource(bean.getSource());
            zone.setActivity_id(bean.getActivity_id());
            zone.setAdmin_id(bean.getAdmin_id());
            zone.setLocation(bean.getLocation());
            zone.setLongitude(bean.getLongitude());
            zone.setLatitude(bean.getLatitude());
            zone.setSchool_name(bean.getSchool_name());
            zone.setHead_img(bean.getHead_img());
            zone.setSex(bean.getSex());
            zone.setTag_name(bean.getTag_name());
            zone.setFinish(bean.isFinish());
            zones.add(zone);

            List<ZoneSupportDBEntity> supports = new ArrayList<>();
            // A null or empty support list leaves supports empty, so the following insert writes
            // nothing.
            if (bean.getSupport() != null && bean.getSupport().size() > 0) {
                for (ZoneSupportBean support : bean.getSupport()) {
                    ZoneSupportDBEntity zoneSupport = new ZoneSupportDBEntity();
                    // Support rows are keyed by the support's own id, with no login or user-type
                    // part, and support_id holds the same id parsed as an int.
                    zoneSupport.setId(support.getId());
                    zoneSupport.setSupport_id(StringUtils.parseInt(support.getId()));
                    zoneSupport.setCreate_time(StringUtils.parseLong(support.getCreate_time()));
                    zoneSupport.setM_student_id(support.getM_student_id());
                    // The support's evaluation_id becomes its zone_id, which ties it to the zone
                    // rows' Zone_id in every later query.
                    zoneSupport.setZone_id(support.getEvaluation_id());
                    zoneSupport.setUser_name(support.getUser_name());
                    supports.add(zoneSupport);
                }
            }
            GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().insertOrReplaceInTx(supports);

            List<ZoneCommentDBEntity> comments = new ArrayList<>();
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                for (CommentsBean commentsBean : bean.getComment()) {
                    ZoneCommentDBEntity zoneComment = new ZoneCommentDBEntity();
                    // Comment_id keeps the id parsed as an int; getZoneFromDb orders comments by
                    // it, so "9" sorts before "10", where string order would not.
                    zoneComment.setId(commentsBean.getId());
                    zoneComment.setComment_id(StringUtils.parseInt(commentsBean.getId()));
                    zoneComment.setZone_id(commentsBean.getEvaluation_id());
                    zoneComment.setComment_user_id(commentsBean.getM_student_id());
                    zoneComment.setComment_user_name(commentsBean.getUser_name());
                    zoneComment.setContent(commentsBean.getContext());
                    zoneComment.setType(commentsBean.getType());
                    zoneComment.setReplay_user_id(commentsBean.getTo_m_student_id());
                    zoneComment.setReplay_user_name(commentsBean.getTo_user_name());
                    comments.add(zoneComment);
                }
            }
            GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().insertOrReplaceInTx(comments);
        }
        // Zones are inserted before the incremental lists are applied, so the support-state lookup
        // below also finds zones saved in this same call.
        GreenDBUtil.getDaoSession().getZoneDBEntityDao().insertOrReplaceInTx(zones);

        // Incremental supports are split by state: "1" goes to newSupport, "2" goes to delSupport,
        // and an entity with any other state is built but neither stored nor removed.
        List<ZoneSupportDBEntity> newSupport = new ArrayList<>();
        List<ZoneSupportDBEntity> delSupport = new ArrayList<>();
        if (newStudentArchivesResponse.getData().getNew_support() != null && newStudentArchivesResponse.getData().getNew_support().size() > 0) {
            for (ZoneSupportBean support : newStudentArchivesResponse.getData().getNew_support()) {
                ZoneSupportDBEntity zoneSupport = new ZoneSupportDBEntity();
                zoneSupport.setId(support.getId());
                zoneSupport.setSupport_id(StringUtils.parseInt(support.getId()));
                zoneSupport.setCreate_time(StringUtils.parseLong(support.getCreate_time()));
                zoneSupport.setM_student_id(support.getM_student_id());
                zoneSupport.setZone_id(support.getEvaluation_id());
                zoneSupport.setUser_name(support.getUser_name());
                if (support.getState().equals("1")) {
                    newSupport.add(zoneSupport);
                } else if (support.getState().equals("2")) {
                    delSupport.add(zoneSupport);
                }
                //设置点赞状态
                if (support.getM_student_id().equals(mStudentId + "")) {
                    // Only supports made by the logged-in user change the cached like flag. The
                    // query matches the zone for this login under every user type, and when one
                    // zone has several such entries, the last one in list order decides the flag.
                    List<ZoneDBEntity> zones2 = GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                            .where(ZoneDBEntityDao.Properties.Zone_id.eq(support.getEvaluation_id()), ZoneDBEntityDao.Properties.Login_user_id.eq(mStudentId + ""))
                            .list();
                    if (support.getState().equals("1")) {
                        if (zones2 != null) {
                            for (ZoneDBEntity zoneDBEntity : zones2) {
                                zoneDBEntity.setIs_support(1);
                            }
                            GreenDBUtil.getDaoSession().getZoneDBEntityDao().insertOrReplaceInTx(zones2);
                        }
                    } else if (support.getState().equals("2")) {
                        if (zones2 != null) {
                            for (ZoneDBEntity zoneDBEntity : zones2) {
                                zoneDBEntity.setIs_support(0);
                            }
                            GreenDBUtil.getDaoSession().getZoneDBEntityDao().insertOrReplaceInTx(zones2);
                        }
                    }
                }
            }
        }
        // Deletes run before inserts, so a support id listed once with state "2" and once with
        // state "1" ends up stored.
        GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().deleteInTx(delSupport);
        GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().insertOrReplaceInTx(newSupport);

        // New comments follow the same state rule as supports: "1" stores, "2" removes, and other
        // values are dropped.
        List<ZoneCommentDBEntity> newComment = new ArrayList<>();
        List<ZoneCommentDBEntity> delComment = new ArrayList<>();
        if (newStudentArchivesResponse.getData().getNew_comment() != null && newStudentArchivesResponse.getData().getNew_comment().size() > 0) {
            for (CommentsBean commentsBean : newStudentArchivesResponse.getData().getNew_comment()) {
                ZoneCommentDBEntity zoneComment = new ZoneCommentDBEntity();
                zoneComment.setId(commentsBean.getId());
                zoneComment.setComment_id(StringUtils.parseInt(commentsBean.getId()));
                zoneComment.setZone_id(commentsBean.getEvaluation_id());
                zoneComment.setComment_user_id(commentsBean.getM_student_id());
                zoneComment.setComment_user_name(commentsBean.getUser_name());
                zoneComment.setContent(commentsBean.getContext());
                zoneComment.setType(commentsBean.getType());
                zoneComment.setReplay_user_id(commentsBean.getTo_m_student_id());
                zoneComment.setReplay_user_name(commentsBean.getTo_user_name());
                if (commentsBean.getState().equals("1")) {
                    newComment.add(zoneComment);
                } else if (commentsBean.getState().equals("2")) {
                    delComment.add(zoneComment);
                }
            }
        }
        // As with supports, deleting first means an id that is both removed and added stays in the
        // table.
        GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().deleteInTx(delComment);
        GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().insertOrReplaceInTx(newComment);

        // Each deleted zone is removed for every login and user type, together with all supports
        // and comments carrying its zone id. Because this runs after the page insert, a zone
        // present in both beans and new_delete ends up absent.
        if (newStudentArchivesResponse.getData().getNew_delete() != null && newStudentArchivesResponse.getData().getNew_delete().size() > 0) {
            for (ZoneBean zoneBean : newStudentArchivesResponse.getData().getNew_delete()) {
                // The delete is a query on Zone_id rather than on row ids, since zone row ids also
                // carry the login id and user type.
                GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                        .where(ZoneDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().queryBuilder()
                        .where(ZoneSupportDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                        .where(ZoneCommentDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }

        // Unapproved zones are purged exactly like deleted ones.
        if (newStudentArchivesResponse.getData().getNew_unapprove() != null && newStudentArchivesResponse.getData().getNew_unapprove().size() > 0) {
            for (ZoneBean zoneBean : newStudentArchivesResponse.getData().getNew_unapprove()) {
                GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                        .where(ZoneDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().queryBuilder()
                        .where(ZoneSupportDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                        .where(ZoneCommentDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
        // Deleted comments are matched by their own Id only, since comment rows have no login or
        // user-type part.
        if (newStudentArchivesResponse.getData().getNew_comment_delete() != null && newStudentArchivesResponse.getData().getNew_comment_delete().size() > 0) {
            for (CommentsBean commentsBean : newStudentArchivesResponse.getData().getNew_comment_delete()) {
                GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                        .where(ZoneCommentDBEntityDao.Properties.Id.eq(commentsBean.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * 从数据库拿时空列表数据
     *
     * @param list       已经请求到的数据
     * @param userType   用户类型
     * @param p_id       登录ID
     * @param is_refresh 是否是刷新数据(加载到最新的时间点,而不是加载更多)
     * @return 读到的时空数据
     */
    public static List<ZoneBean> getZoneFromDb(List<ZoneBean> list, int userType, int p_id, boolean is_refresh) {
        List<ZoneBean> ret = new ArrayList<>();
        // time is the exclusive upper bound on create_time. A refresh uses the current time, so
        // the newest rows come back; otherwise the last element of list sets it, so a last
        // create_time of "1000" yields up to 20 rows below 1000, newest first.
        long time = 0L;
        if (is_refresh) {
            time = System.currentTimeMillis();
        } else if (list.size() > 0) {
            time = StringUtils.parseLong(list.get(list.size() - 1).getCreate_time());
        }

        // The filter is strict, so a cached zone whose create_time equals the last loaded one is
        // not returned on the next page; each call returns at most 20 rows.
        List<ZoneDBEntity> zoneDBEntities = GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Login_user_id.eq(p_id + ""),
                        ZoneDBEntityDao.Properties.User_type.eq(userType),
                        ZoneDBEntityDao.Properties.Create_time.lt(time))
                .orderDesc(ZoneDBEntityDao.Properties.Create_time)
                .limit(20)
                .list();
        if (zoneDBEntities != null) {
            for (ZoneDBEntity bean : zoneDBEntities) {
                // Each row becomes a new ZoneBean, and the long create_time is turned back into
                // its decimal string.
                ZoneBean zone = new ZoneBean();
                zone.setId(bean.getZone_id());
                zone.setM_student_id(bean.getUser_id());
                zone.setUser_name(bean.getUser_name());
                zone.setContents(bean.getContent());
                zone.setImg(bean.getImg());
                zone.setVideo(bean.getVideo());
                zone.setSub_type(bean.getSub_type());
                zone.setType(bean.getType());
                zone.setLimit_type(bean.getLimit_type());
                zone.setCreate_time(bean.getCreate_time() + "");
                zone.setIs_support(bean.getIs_support());
                zone.setSchool_name(bean.getSchool_name());
                zone.setSex(bean.getSex());
                zone.setHead_img(bean.getHead_img());
                zone.setTag_name(bean.getTag_name());
                zone.setActivity_id(bean.getActivity_id());
                zone.setAdmin_id(bean.getAdmin_id());
                zone.setLocation(bean.getLocation());
                zone.setLongitude(bean.getLongitude());
                zone.setLatitude(bean.getLatitude());
                zone.setFinish(bean.isFinish());
                zone.setSource(bean.getSource());

                // Supports are fetched by zone id alone, oldest first, so one support row serves
                // every cached copy of the zone.
                List<ZoneSupportDBEntity> zoneSupportDBEntities = GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().queryBuilder()
                        .where(ZoneSupportDBEntityDao.Properties.Zone_id.eq(bean.getZone_id()))
                        .orderAsc(ZoneSupportDBEntityDao.Properties.Create_time)
                        .list();
                List<ZoneSupportBean> supports = new ArrayList<>();
                if (zoneSupportDBEntities != null && zoneSupportDBEntities.size() > 0) {
                    for (ZoneSupportDBEntity supportDBEntity : zoneSupportDBEntities) {
                        ZoneSupportBean support = new ZoneSupportBean();
                        support.setId(supportDBEntity.getId());
                        support.setEvaluation_id(supportDBEntity.getZone_id());
                        support.setM_student_id(supportDBEntity.getM_student_id());
                        support.setUser_name(supportDBEntity.getUser_name());
                        support.setCreate_time(supportDBEntity.getCreate_time() + "");
                        supports.add(support);
                    }
                }

                // Comments are ordered by the numeric comment_id, not by time; a zone with comment
                // ids "10" and "9" lists "9" first.
                List<ZoneCommentDBEntity> zoneCommentDBEntities = GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                        .where(ZoneCommentDBEntityDao.Properties.Zone_id.eq(bean.getZone_id()))
                        .orderAsc(ZoneCommentDBEntityDao.Properties.Comment_id)
                        .list();
                List<CommentsBean> comments = new ArrayList<>();
                if (zoneCommentDBEntities != null && zoneCommentDBEntities.size() > 0) {
                    for (ZoneCommentDBEntity commentDBEntity : zoneCommentDBEntities) {
                        CommentsBean comBean = new CommentsBean();
                        comBean.setId(commentDBEntity.getId());
                        comBean.setEvaluation_id(commentDBEntity.getZone_id());
                        comBean.setTo_user_name(commentDBEntity.getReplay_user_name());
                        comBean.setTo_m_student_id(commentDBEntity.getReplay_user_id());
                        comBean.setContext(commentDBEntity.getContent());
                        comBean.setM_student_id(commentDBEntity.getComment_user_id());
                        comBean.setUser_name(commentDBEntity.getComment_user_name());
                        comBean.setType(commentDBEntity.getType());
                        comments.add(comBean);
                    }
                }
                // A zone with no cached supports or comments gets empty lists, not null.
                zone.setComment(comments);
                zone.setSupport(supports);
                ret.add(zone);
            }
        }
        // Returns an empty list when nothing matches, and never more than 20 zones.
        return ret;
    }

    /**
     * Marks the zone as supported for this login under every user type, then writes the support
     * row; the row is stored even when no cached zone matches.
     */
    public static void addSupportBean(ZoneBean zoneBean, ZoneSupportBean supportBean, int mStudentId) {
        List<ZoneDBEntity> zones = GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()),
                        ZoneDBEntityDao.Properties.Login_user_id.eq(mStudentId + ""))
                .list();
        if (zones != null && zones.size() > 0) {
            for (ZoneDBEntity zone : zones) {
                zone.setIs_support(1);
            }
            GreenDBUtil.getDaoSession().getZoneDBEntityDao().insertOrReplaceInTx(zones);
        }
        ZoneSupportDBEntity support = new ZoneSupportDBEntity();
        support.setId(supportBean.getId());
        support.setSupport_id(StringUtils.parseInt(supportBean.getId()));
        support.setUser_name(supportBean.getUser_name());
        support.setZone_id(supportBean.getEvaluation_id());
        support.setM_student_id(supportBean.getM_student_id());
        support.setCreate_time(StringUtils.parseLong(supportBean.getCreate_time()));
        GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().insertOrReplace(support);
    }

    /**
     * Clears the like flag on this login's copies of the zone and deletes the support by its id;
     * the zone's other supports are kept.
     */
    public static void delSupportBean(ZoneBean zoneBean, ZoneSupportBean supportBean, int mStudentId) {
        List<ZoneDBEntity> zones = GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Zone_id.eq(zoneBean.getId()),
                        ZoneDBEntityDao.Properties.Login_user_id.eq(mStudentId + ""))
                .list();
        if (zones != null && zones.size() > 0) {
            for (ZoneDBEntity zone : zones) {
                zone.setIs_support(0);
            }
            GreenDBUtil.getDaoSession().getZoneDBEntityDao().insertOrReplaceInTx(zones);
        }
        GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().queryBuilder()
                .where(ZoneSupportDBEntityDao.Properties.Id.eq(supportBean.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Stores a single comment keyed by its own id, so a second call with the same id replaces the
     * row; comment_id gets the parsed id that is used for ordering on read.
     */
    public static void addCommentBean(CommentsBean bean) {
        ZoneCommentDBEntity comment = new ZoneCommentDBEntity();
        comment.setId(bean.getId());
        comment.setComment_id(StringUtils.parseInt(bean.getId()));
        comment.setZone_id(bean.getEvaluation_id());
        comment.setContent(bean.getContext());
        comment.setComment_user_name(bean.getUser_name());
        comment.setComment_user_id(bean.getM_student_id());
        comment.setReplay_user_name(bean.getTo_user_name());
        comment.setReplay_user_id(bean.getTo_m_student_id());
        comment.setType(bean.getType());

        GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().insertOrReplace(comment);
    }

    /**
     * Removes one comment by id; an id with no row deletes nothing.
     */
    public static void delCommentBean(CommentsBean bean) {
        GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                .where(ZoneCommentDBEntityDao.Properties.Id.eq(bean.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes a zone for every login and user type, together with all its supports and comments,
     * the same cascade that saveZoneToDb applies to new_delete entries.
     */
    public static void delZone(String zoneId) {
        GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Zone_id.eq(zoneId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        GreenDBUtil.getDaoSession().getZoneSupportDBEntityDao().queryBuilder()
                .where(ZoneSupportDBEntityDao.Properties.Zone_id.eq(zoneId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        GreenDBUtil.getDaoSession().getZoneCommentDBEntityDao().queryBuilder()
                .where(ZoneCommentDBEntityDao.Properties.Zone_id.eq(zoneId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes zone rows of one type and user type for every login, leaving their supports and
     * comments in their tables.
     */
    public static void delZoneByType(int type, int user_type) {
        GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Type.eq(type), ZoneDBEntityDao.Properties.User_type.eq(user_type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 删除好友的时空数据
     */
    public static void delFriendZone(int mStudentId,int user_id){
        // Only rows under this login whose author id is user_id and whose user type is "1" are
        // deleted; the supports and comments of those zones are left in place.
        GreenDBUtil.getDaoSession().getZoneDBEntityDao().queryBuilder()
                .where(ZoneDBEntityDao.Properties.Login_user_id.eq(mStudentId + ""),ZoneDBEntityDao.Properties.User_id.eq(user_id + ""),ZoneDBEntityDao.Properties.User_type.eq("1"))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
