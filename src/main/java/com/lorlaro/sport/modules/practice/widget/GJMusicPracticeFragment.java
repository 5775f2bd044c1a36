/*
 * Shows a list of practice categories read from a string array. Tapping a row asks the presenter
 * for questions of the matching type ids, for the logged-in student's grade and semester. The
 * presenter answers through loadPracticeCallback, which counts the returned questions and, if
 * there are any, packs them into a Bundle and opens ArtTestActivity. initView and initEvent both
 * use the adapter created in initData, so initData must run first.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.constants.ToAyalysisTypeConstants;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.practice.adapter.PrimaryPracticeAdapter;
import com.lorlaro.sport.modules.practice.presenter.IPracticeSepecifiedPresenter;
import com.lorlaro.sport.modules.practice.presenter.PracticeSepecifiedPresenterImpl;
import com.lorlaro.sport.modules.practice.view.IPracticeView;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;

/**
 * 小学音乐
 */
public class GJMusicPracticeFragment extends BaseFragment implements IPracticeView {
	@Bind(R.id.recyclerView)
	EasyRecyclerView recyclerView;
	private PrimaryPracticeAdapter adapter;
	private String[] types;
	private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_music_practice;
	}

	@Override
	public void initEvent() {
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The student id, grade and semester all come from the login record fetched on
				// each tap.
				LoginEntity loginInfo = mActivity.getLoginInfo();
				String stu_id = loginInfo.uid;
				// map the list position to the question type ids requested from the server
				String type = "";
				// Positions 0 and 1 give ids "1" and "2", and rows 2 and 3 stand for the grouped
				// ids 3 to 9. From position 4 on, the id is the position plus 6, so position 4
				// asks for "10" and position 5 for "11".
				if (position<=1){
					type = String.valueOf(position+1);
				}else if (position == 2){
					type = "3,4,5,6,7";
				}else if (position == 3){
					type = "8,9";
				}else if (position >= 4){
					type = String.valueOf(position+6);
				}
				int grade = loginInfo.grade;
				int semester = loginInfo.semester;
				// The presenter reports the result back to this fragment through
				// loadPracticeCallback.
				iPracticeSepecifiedPresenter.loadSpecifiedPractice(new LoadSpecifiedPracticeRequest(stu_id, grade, semester, type, 1));
			}
		});
	}

	@Override
	public void initData() {
		iPracticeSepecifiedPresenter = new PracticeSepecifiedPresenterImpl(this);
		adapter = new PrimaryPracticeAdapter(mActivity);
        // The order of this array must match the position-to-type mapping in initEvent, or a tap
        // requests the wrong question type.
        types = getResources().getStringArray(R.array.choose_type_new);
        adapter.addAll(java.util.Arrays.asList(types));
	}

	@Override
	public void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(adapter);
		recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
				R.color.colorPrimaryLight, R.color.colorAccent);
	}

	@Override
	public void loadPracticeCallback(LoadSpecifiedPracticeResponse response) {
		// Any positive code counts as a failure; zero or a negative code goes on to read the data.
		if (response.code > 0) {
			showToast("请求失败");
		}else {
			int total = 0;
			// Adds up the question lists of every type key, so keys holding 3 and 2 questions give
			// a total of 5, and an empty map gives 0.
			for (Integer type:response.data.questions.keySet()) {
				total += response.data.questions.get(type).size();
			}

			if (total <= 0){
				showToast("没有该题型的题目");
				return;
			}
			// practice_id travels twice, once as a plain string extra and once inside the
			// parcelable data.
			Bundle bundle = new Bundle();
			bundle.putString("practice_id", response.data.practice_id);
			LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
			data.practice_id = response.data.practice_id;
			// The response's whole type-to-questions map is nested under the single outer key 1.
			data.questions.put(1, response.data.questions);
			bundle.putParcelable("questions", data);
			bundle.putInt("type", ToAyalysisTypeConstants.PRIMARY);
			toActivity(ArtTestActivity.class, bundle);
		}
	}
}
