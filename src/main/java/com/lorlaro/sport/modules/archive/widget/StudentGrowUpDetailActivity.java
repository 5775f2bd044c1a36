/*
 * Shows a student's growth records for one subject type and time range as a paged list, backed by
 * a local greenDAO cache that is synced from the server. A refresh sends the last sync time stored
 * under a key of user, student, range and type; the callback writes the returned rows and the new
 * sync time into the cache, deletes rows the server lists as removed, and reloads the first 20
 * cached rows. Load-more reads further pages of 20 from the cache only. initData must run before
 * initView and any refresh, since it creates the adapter, request, presenter and sync-time entity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.GrowUpTimeEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.StudentGrowUpEntity;
import com.lorlaro.sport.db.greendao.GrowUpTimeEntityDao;
import com.lorlaro.sport.db.greendao.StudentGrowUpEntityDao;
import com.lorlaro.sport.modules.archive.adapter.StudentGrowUpAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetStudentArchivesView;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoRequest;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Extends a fragment base class despite its name. It is its own presenter view, load-more listener
 * and refresh listener, so the server callback, paging and pull-to-refresh all land in this one
 * object and share studentGrowUpBeans.
 */
public class StudentGrowUpDetailActivity extends StuBaseFragment implements GetStudentArchivesView , RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    StudentGrowUpAdapter adapter;
    /**
     * A Handler built with no looper argument binds to the thread that creates the fragment; it is
     * used only to delay the refresh in startRefreshWithAnimation.
     */
    private Handler handler = new Handler();

    private LoginEntity mLoginInfo;
    private int mStudentId;
    private int mSchoolId;
    private int mStype;
    private String mETime;
    private String mSTime;
    private int mGrade;

    GetStudentArchivesPresenterImpl presenter;
    StudentArchiversInfoRequest request;

    GrowUpTimeEntity growUpTimeBean;
    /**
     * Mirrors the rows shown in the adapter, in the same order; onLoadMore derives its time bound
     * and offset from the last entry, so both lists must be changed together.
     */
    ArrayList<StudentGrowUpEntity> studentGrowUpBeans;


    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; initData reads them
     * back under the same keys, so a key changed here must change there too.
     */
    public static StudentGrowUpDetailActivity newInstance(int stype , int grade , String sTime , String eTime) {
        Bundle args = new Bundle();
        args.putInt("stype", stype);
        args.putInt("grade", grade);
        args.putString("mSTime", sTime);
        args.putString("mETime", eTime);
        StudentGrowUpDetailActivity fragment = new StudentGrowUpDetailActivity();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_student_grow_up_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the list's refresh state once the host activity exists; the refresh listener set
        // in initView is this fragment.
        recyclerView.startRefresh();
    }

    @Override
    public void initData() {

        request = new StudentArchiversInfoRequest();
        presenter = new GetStudentArchivesPresenterImpl(this);

        // mLoginInfo is dereferenced at once, so a stored login is a precondition; its uid, with
        // the student id, prefixes every cache key built below and in the other methods.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mStudentId = StringUtils.parseInt(mLoginInfo.student_id);
        mSchoolId = StringUtils.parseInt(mLoginInfo.school_id);

        mStype = getArguments().getInt("stype");
        mGrade = getArguments().getInt("grade");

        mSTime = getArguments().getString("mSTime");
        mETime = getArguments().getString("mETime");

        // eventType is already 1 here, because field initialisers run when the fragment is
        // constructed.
        adapter = new StudentGrowUpAdapter(getContext(), eventType);

        studentGrowUpBeans = new ArrayList<>();

        // The sync-time key joins uid, student, start time, end time and type; for example uid u1,
        // student 7, times s and e and type 2 give u1_7_s_e_2. With no row yet, time 0 is the
        // first last_time, and the new entity is only saved after a successful response.
        growUpTimeBean = GreenDBUtil.getDaoSession().getGrowUpTimeEntityDao()
                .queryBuilder().where(GrowUpTimeEntityDao.Properties.Id.eq(mLoginInfo.uid + "_" + mStudentId + "_" + mSTime + "_" + mETime + "_" + mStype)).limit(1).unique();

        if (growUpTimeBean == null) {
            growUpTimeBean = new GrowUpTimeEntity();
            growUpTimeBean.id = mLoginInfo.uid + "_" + mStudentId + "_" + mSTime + "_" + mETime + "_" + mStype;
            growUpTimeBean.time = 0;
        }
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        // Uses the adapter from initData, so initData must have run first. setMore and setNoMore
        // give the adapter its footer layouts, and the load-more footer calls back onLoadMore.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);

        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    /**
     * Runs onRefresh after 500 ms on the handler's thread rather than at once; it does not set the
     * refresh indicator itself.
     */
    public void startRefreshWithAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);
    }

    @Override
    public void onRefresh() {

        request.school_id = mSchoolId;
        request.student_id = mStudentId;
        // Sends the stored sync time as last_time, narrowing the long to int for the request
        // field. rt_type, e_type and tag_id are always 0 here; only sub_type varies, taken from
        // the stype argument.
        request.last_time = (int)growUpTimeBean.time;
        request.rt_type = 0;
        request.e_type = 0;
        request.sub_type = mStype;
        request.tag_id = 0;
        request.stime = mSTime;
        request.etime = mETime;
        presenter.getStudentArchivesList(request);
    }

    @Override
    public void onLoadMore() {
        // Pages by time. Rows up to the oldest loaded item's time are read, skipping the rows at
        // that time which are already loaded. With nothing loaded the bound is 0, no cached row is
        // older than that, and loading stops.
        timeHandle.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Example: loaded rows with times 1500, 1000 and 1000 give last 1000, a bound of
                // 1001 and an offset of 2; the query then returns rows at time 1000 or earlier,
                // newest first, skipping the two at 1000 already shown.
                long time = 0;
                int offset = 0;
                if (studentGrowUpBeans != null && studentGrowUpBeans.size() > 0) {
                    long last = studentGrowUpBeans.get(studentGrowUpBeans.size() - 1).time;
                    time = last + 1;
                    for (StudentGrowUpEntity loaded : studentGrowUpBeans) {
                        if (loaded.time == last) {
                            offset++;
                        }
                    }
                }

                List<StudentGrowUpEntity> beans = getBeanFromDB(mLoginInfo.uid + "_" + mStudentId + "_" + mSTime + "_" + mETime,time, String.valueOf(mStype), offset);
                // An empty page ends paging through stopMore; a later refresh clears the list and
                // loads the first page again.
                if (beans.size() > 0) {
                    studentGrowUpBeans.addAll(beans);

                    adapter.addAll(beans);
                } else {
                    adapter.stopMore();
                }

            }
        },500);


    }

    Handler timeHandle = new Handler();

    private int eventType = 1;

    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {

        // Stops the refresh indicator first, so it ends on both success and error codes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            List<StudentGrowUpEntity> growUpEntities = new ArrayList<>();
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                for (StudentArchiversInfoResponse.DataBean.ListBean listBean : response.getData().getList()) {
                    growUpEntities.add(mapToLoacalBean(listBean));
                }
            }

            // The sync time is saved even when the list is empty. Rows are written before
            // deletions run, so a record both returned and listed for deletion ends up deleted.
            if (response.getData() != null) {
                growUpTimeBean.time = StringUtils.parseLong(response.getData().getTime());
            }

            GreenDBUtil.getDaoSession().getGrowUpTimeEntityDao().insertOrReplace(growUpTimeBean);
            GreenDBUtil.getDaoSession().getStudentGrowUpEntityDao().insertOrReplaceInTx(growUpEntities);


            if (response.getData() != null) {
                deleteFromDB(response);
            }


            // The view is rebuilt from the cache rather than from the response, with the current
            // time as bound, so it shows the newest 20 cached rows for this range and type,
            // including rows from earlier syncs.
            adapter.clear();
            studentGrowUpBeans.clear();

            List<StudentGrowUpEntity> beans = getBeanFromDB(mLoginInfo.uid + "_" + mStudentId + "_" + mSTime + "_" + mETime, System.currentTimeMillis(), String.valueOf(mStype));
            if (!(beans.size() > 0)) {
                recyclerView.showEmpty();
            } else {
                studentGrowUpBeans.addAll(beans);
                adapter.addAll(beans);
            }


        } else {
            showToast(response.msg);
        }

        // Also reached after an error code; the adapter is not cleared on that path, so the empty
        // view shows only if it already had no rows.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentArchivesCallBackError() {
        // On failure only the refresh indicator stops; the list, cache and sync time stay as they
        // were.
        recyclerView.setRefreshing(false);
    }

    /**
     * Copies one server record into a cache row. id joins uid, student, rt_type and record id, so
     * it does not depend on the time range, while uid joins uid, student and the range, which is
     * what the page queries filter on. time is create_time parsed as a long and is the value
     * paging orders and bounds by.
     */
    private StudentGrowUpEntity mapToLoacalBean(StudentArchiversInfoResponse.DataBean.ListBean bean) {
        StudentGrowUpEntity entity = new StudentGrowUpEntity();
        entity.id = mLoginInfo.uid + "_" + mStudentId + "_" + bean.getRt_type() + "_" + bean.getId();
        entity.uid = mLoginInfo.uid + "_" + mStudentId + "_" + mSTime + "_" + mETime;
        entity.record_id = bean.getId();
        entity.rt_type = bean.getRt_type();
        entity.time = StringUtils.parseLong(bean.getCreate_time());
        entity.stype = bean.getStype();
        entity.type = bean.getType();
        entity.tag_name = bean.getTag_name();
        entity.create_time = bean.getCreate_time();
        entity.class_time = bean.getClass_time();
        entity.video = bean.getVideo();
        entity.contents = bean.getContents();
        entity.state = bean.getState();

        entity.teacher_name = bean.getTeacher_name();
        entity.course = bean.getCourse();

        entity.score = bean.getScore();
        entity.total_score = bean.getTotal_score();
        entity.exam_type = bean.getExam_type();
        entity.exam_name = bean.getExam_name();
        entity.name = bean.getName();

        entity.homework_total_score = bean.getHomework_total_score();
        entity.accuracy = (int) bean.getAccuracy();

        entity.level = bean.getLevel();
        entity.review_question_num = bean.getReview_question_num();
        entity.title = bean.getTitle();

        entity.activity_id = bean.getActivity_id();
        entity.admin_id = bean.getAdmin_id();

        StringBuilder img_arr;

        if (bean.getImg_arr() != null && bean.getImg_arr().size() > 0) {
            img_arr = new StringBuilder();
            for (String str : bean.getImg_arr()) {
                img_arr.append(str).append(",");
            }
            // Joins the images with commas and drops the trailing one: a.jpg and b.jpg give
            // a.jpg,b.jpg. With no images img_arr is left unset.
            entity.img_arr = img_arr.toString().substring(0, img_arr.toString().length() - 1);
        }

        if (bean.getQuestion_num() != null && bean.getQuestion_num().size() > 0) {
            // The builder is reused to collect one label and count per listed key, each followed
            // by a comma; keys not listed in the switch are ignored.
            img_arr = new StringBuilder();
            int choice = 0;
            for (Map.Entry<String, Integer> entry : bean.getQuestion_num().entrySet()) {
                int count = entry.getValue();
                switch (entry.getKey()) {
                    // types 1 and 2 are summed up as choice questions
                    case "1":
                        choice+=count;
                        break;
                    case "2":
                        choice+=count;
                        break;
                    case "3":
                        img_arr.append("演唱题：").append(count + "题").append(",");
                        break;
                    case "8":
                        img_arr.append("节奏题：").append(count + "题").append(",");
                        break;
                    case "10":
                        img_arr.append("判断题：").append(count + "题").append(",");
                        break;
                    case "11":
                        img_arr.append("连线题：").append(count + "题").append(",");
                        break;
                    case "12":
                        img_arr.append("表现题：").append(count + "题").append(",");
                        break;
                    case "13":
                        img_arr.append("排序题：").append(count + "题").append(",");
                        break;
                    case "14":
                        img_arr.append("拼图题：").append(count + "题").append(",");
                        break;
                    case "15":
                        img_arr.append("点线题：").append(count + "题").append(",");
                        break;
                    case "16":
                        img_arr.append("填色题：").append(count + "题").append(",");
                        break;
                    case "17":
                        img_arr.append("配色题：").append(count + "题").append(",");
                        break;
                }
            }

            // Example: keys 1→2, 2→3 and 3→1 produce the key-3 entry with 1, then the choice entry
            // with 5. The choice entry always comes last; the others follow the map's iteration
            // order.
            if (choice > 0) {
                img_arr.append("选择题：").append(choice + "题").append(",");
            }

            // When no label was appended, such as when every key is unlisted, question_num stays
            // unset; otherwise the trailing comma is dropped.
            if(!StringUtils.isEmpty(img_arr.toString())) {
                entity.question_num = img_arr.toString().substring(0, img_arr.toString().length() - 1);
            }
        }

        return entity;
    }


    /**
     * Each map key is an rt_type and its values are record ids; every cache row matching both is
     * deleted. The delete filters only on those two fields, not on uid, student or range. Deleting
     * without detaching leaves any entity objects already in memory as they are.
     */
    private void deleteFromDB(StudentArchiversInfoResponse response) {
        for (Map.Entry<String, ArrayList<String>> entry : response.getData().getNew_delete().entrySet()) {

            String str = entry.getKey();

            if (entry.getValue() != null && entry.getValue().size() > 0) {
                for (String id : entry.getValue()) {
                        GreenDBUtil.getDaoSession()
                                .getStudentGrowUpEntityDao()
                                .queryBuilder()
                                .where(StudentGrowUpEntityDao.Properties.Rt_type.eq(str),StudentGrowUpEntityDao.Properties.Record_id.eq(id))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                }
            }
        }
    }

    /**
     * Returns up to 20 rows for the cache key with time below the bound and stype equal to the
     * given one or to 3, newest first, and by id descending for equal times. The refresh passes
     * the current time as bound, giving the first page.
     */
    public List<StudentGrowUpEntity> getBeanFromDB(String uid , long time , String stype) {
        QueryBuilder<StudentGrowUpEntity> queryBuilder = GreenDBUtil.getDaoSession()
                .getStudentGrowUpEntityDao()
                .queryBuilder();

        return GreenDBUtil
                .getDaoSession()
                .getStudentGrowUpEntityDao()
                .queryBuilder()
                .where(StudentGrowUpEntityDao.Properties.Uid.eq(uid),
                        StudentGrowUpEntityDao.Properties.Time.lt(time),
                        queryBuilder.or(StudentGrowUpEntityDao.Properties.Stype.eq(stype),StudentGrowUpEntityDao.Properties.Stype.eq("3"))
                )
                .orderDesc(StudentGrowUpEntityDao.Properties.Time)
                .orderDesc(StudentGrowUpEntityDao.Properties.Id)
                .limit(20)
                .list();
    }

    /**
     * Uses the same filter and order as the method above but skips offset rows first; onLoadMore
     * calls it with the bound and offset derived from the last loaded row.
     */
    private List<StudentGrowUpEntity> getBeanFromDB(String uid , long time , String stype , int offset) {
        QueryBuilder<StudentGrowUpEntity> queryBuilder = GreenDBUtil.getDaoSession()
                .getStudentGrowUpEntityDao()
                .queryBuilder();
        return queryBuilder
                .where(StudentGrowUpEntityDao.Properties.Uid.eq(uid),
                        StudentGrowUpEntityDao.Properties.Time.lt(time),
                        queryBuilder.or(StudentGrowUpEntityDao.Properties.Stype.eq(stype),StudentGrowUpEntityDao.Properties.Stype.eq("3"))
                )
                .orderDesc(StudentGrowUpEntityDao.Properties.Time)
                .orderDesc(StudentGrowUpEntityDao.Properties.Id)
                .offset(offset)
                .limit(20)
                .list();
    }

}
