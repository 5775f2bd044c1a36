/*
 * Shows one student's archive records filtered by the values it reads from the launching intent's
 * "bundle" extra. initData reads the filter values and starts a delayed refresh. onRefresh copies
 * them into the request, and the presenter answers through the two callbacks. The success callback
 * maps each server item through mapToLoacalBean into a StudentGrowUpEntity and replaces the
 * adapter's contents. The request and presenter are created in initPresenter, the adapter in
 * initData, and initView attaches that adapter.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.StudentGrowUpEntity;
import com.lorlaro.sport.modules.archive.adapter.StudentGrowUpAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetStudentArchivesView;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoRequest;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FliterGrowUpDetailActivity extends BaseActivity implements GetStudentArchivesView, SwipeRefreshLayout.OnRefreshListener{

	private Handler handler = new Handler();
	@BindView(R.id.al_main)
	AppBarLayout al_main;

	@BindView(R.id.recyclerView)
	EasyRecyclerView recyclerView;
	GetStudentArchivesPresenterImpl presenter;
	StudentArchiversInfoRequest request;
	/**
	 * Passed to the adapter, which uses it to select its display mode; 2 is the only value this
	 * class sets.
	 */
	private int eventType = 2;
	ArrayList<StudentGrowUpEntity> studentGrowUpBeans;

	private int mStudentId;

	private int mSchoolId;

	private LoginEntity mLoginInfo;
	/**
	 * Filter values taken from the intent; onRefresh copies them into the request on every
	 * refresh.
	 */
	private int record_type,academic_type,sub_type,tag_type,type3;

	private String sTime,eTime;
	StudentGrowUpAdapter adapter;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_fliter_grow_up_detail);
	}

	@Override
	public void initPresenter() {
		request=new StudentArchiversInfoRequest();
		presenter=new GetStudentArchivesPresenterImpl(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Reads the filter values from the "bundle" extra; if the intent has no such extra, the
		// bundle is null and the first read fails.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mStudentId=bundle.getInt("stu_id");
		mSchoolId=bundle.getInt("sch_id");
		record_type=bundle.getInt("record_type");
		academic_type=bundle.getInt("academic_type");
		sub_type=bundle.getInt("sub_type");
		tag_type=bundle.getInt("tag_type");
		type3=bundle.getInt("type3");
		sTime=bundle.getString("stime");
		eTime=bundle.getString("etime");
		adapter=new StudentGrowUpAdapter(this,eventType);
		mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
		studentGrowUpBeans = new ArrayList<>();
		recyclerView.setRefreshing(false);
		// Starts the first load without waiting for a pull-to-refresh gesture.
		startRefreshWithAnimation();
	}

	@Override
	protected void initView() {
		super.initView();
		al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(adapter);
		recyclerView.setRefreshListener(this);
	}

	public void startRefreshWithAnimation() {
		// The 500 ms delay lets the refresh spinner show before onRefresh sends the request.
		handler.postDelayed(new Runnable() {
			public void run() {
				recyclerView.startRefresh();
				onRefresh();
			}
		}, 500);
	}

	@Override
	public void onRefresh() {
		request.school_id=mSchoolId;
		request.student_id=mStudentId;
		// last_time is reset to 0 on every refresh, so each refresh sends the same request.
		request.last_time=0;
		request.rt_type=record_type;
		request.e_type=academic_type;
		request.sub_type=sub_type;
		request.tag_id=tag_type;
		request.type3=type3;
		request.stime=sTime;
		request.etime=eTime;

		presenter.getStudentArchivesList(request);
	}

	@Override
	public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {
		recyclerView.setRefreshing(false);
		// A code of 0 means success; any other code keeps the current list and shows the server's
		// message.
		if (response.code==0) {
			List<StudentGrowUpEntity> growUpBeans=new ArrayList<>();
			if (response.getData() != null && response.getData().getList()!=null && response.getData().getList().size() > 0) {
				for (StudentArchiversInfoResponse.DataBean.ListBean listBean : response.getData().getList()) {
					growUpBeans.add(mapToLoacalBean(listBean));
				}
			}
			// Clears both the adapter and the kept list, so the new result replaces the old list
			// instead of adding to it.
			adapter.clear();
			studentGrowUpBeans.clear();
			if (growUpBeans.size() <= 0) {
				recyclerView.showEmpty();
			}else {
				studentGrowUpBeans.addAll(growUpBeans);
				adapter.addAll(growUpBeans);
			}
			
		}else{
			showToast(response.msg);
		}
		// Also covers the error path: a failed response with nothing loaded still shows the empty
		// view.
		if (adapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Override
	protected void initEvent() {

	}

	@Override
	public void getStudentArchivesCallBackError() {
		recyclerView.setRefreshing(false);
		// The message means "network error"; this path leaves the current list in place.
		Toast.makeText(this,"网络异常", 0).show();
	}

	/**
	 * Copies one server item into a local entity, joins its fields into composite ids and turns
	 * the image list and question counts into comma-separated strings.
	 */
	private StudentGrowUpEntity mapToLoacalBean(StudentArchiversInfoResponse.DataBean.ListBean bean){
		StudentGrowUpEntity growUpBean = new StudentGrowUpEntity();
		// Composite key of user, student, record type and record id, e.g. uid 7, student 42,
		// rt_type 3, id 99 gives "7_42_3_99".
		growUpBean.id=mLoginInfo.uid+"_"+mStudentId+"_"+bean.getRt_type()+"_"+bean.getId();
		// Groups entries by user and student, e.g. "7_42".
		growUpBean.uid=mLoginInfo.uid+"_"+mStudentId;

		growUpBean.record_id= bean.getId();
		growUpBean.rt_type=bean.getRt_type();
		growUpBean.time=StringUtils.parseLong(bean.getCreate_time());
		growUpBean.stype=bean.getStype();
		growUpBean.type=bean.getType();

		growUpBean.tag_name=bean.getTag_name();
		growUpBean.create_time=bean.getCreate_time();
		growUpBean.class_time=bean.getClass_time();
		growUpBean.video=bean.getVideo();
		growUpBean.contents=bean.getContents();

		growUpBean.state=bean.getState();
		growUpBean.teacher_name=bean.getTeacher_name();
		growUpBean.course=bean.getCourse();
		growUpBean.score=bean.getScore();
		growUpBean.total_score=bean.getTotal_score();

		growUpBean.exam_type=bean.getExam_type();
		growUpBean.exam_name=bean.getExam_name();
		growUpBean.name=bean.getName();
		growUpBean.homework_total_score=bean.getHomework_total_score();
		// The int cast drops any fraction, e.g. 87.9 becomes 87.
		growUpBean.accuracy=(int)bean.getAccuracy();
		growUpBean.level=bean.getLevel();

		growUpBean.review_question_num=bean.getReview_question_num();
		growUpBean.title=bean.getTitle();
		growUpBean.admin_id=bean.getAdmin_id();
		if (bean.getImg_arr()!=null && bean.getImg_arr().size()>0){
			StringBuilder builder=new StringBuilder();
			for (String url:bean.getImg_arr()){
				builder.append(url).append(",");
			}
			// Drops the trailing comma, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
			growUpBean.img_arr=builder.toString().substring(0,builder.toString().length()-1);
		}

		// Builds a comma-separated summary of question counts per question type;
		// types "1" and "2" are both counted as choice questions.
		if (bean.getQuestion_num()!=null && bean.getQuestion_num().size()>0){
			StringBuilder builder=new StringBuilder();
			int choose=0;
			// Entries are handled in the map's iteration order, and keys not listed below are
			// skipped.
			for (Map.Entry<String ,Integer> entry:bean.getQuestion_num().entrySet()){
				String key=entry.getKey();
				int value=entry.getValue();
				switch (key){
					case "1":
					case "2":
						choose=choose+value;
						break;
					case "3":
						builder.append("演唱题：").append(value+"题").append(",");
						break;
					case "16":
						builder.append("填色题：").append(value+"题").append(",");
						break;
					case "8":
						builder.append("节奏题：").append(value+"题").append(",");
						break;
					case "10":
						builder.append("判断题：").append(value+"题").append(",");
						break;
					case "11":
						builder.append("连线题：").append(value+"题").append(",");
						break;
					case "12":
						builder.append("表现题：").append(value+"题").append(",");
						break;
					case "13":
						builder.append("排序题：").append(value+"题").append(",");
						break;
					case "15":
						builder.append("点线题：").append(value+"题").append(",");
						break;
					case "14":
						builder.append("拼图题：").append(value+"题").append(",");
						break;
				}
			}
			// The combined choice count is appended last, after the other types, e.g.
			// {"1":2,"2":3,"8":1} gives "节奏题：1题,选择题：5题".
			if (choose>0){
				builder.append("选择题：").append(choose+"题").append(",");
			}
			// Stays unset when every key was unknown, because the builder is then empty and there
			// is no comma to trim.
			if (!StringUtils.isEmpty(builder.toString())){
				growUpBean.question_num=builder.toString().substring(0,builder.toString().length()-1);
			}
		}

		return growUpBean;
	}

}
