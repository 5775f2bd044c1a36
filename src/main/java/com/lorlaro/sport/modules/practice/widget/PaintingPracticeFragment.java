/*
 * Lists the painting practice types as rows and turns a tapped row into a request for that type's
 * questions. initData builds the presenter and fills the adapter from a string array, initView
 * wires the adapter into the list, and initEvent sends a request for the logged-in student when a
 * row is clicked. The presenter answers through loadPracticeCallback. That callback opens
 * ArtTestActivity only if the response reports success and holds at least one question.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.AppContext;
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

public class PaintingPracticeFragment extends BaseFragment implements IPracticeView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private PrimaryPracticeAdapter adapter;
    private String[] types;
    private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;

    @Override public int getLayoutId() {
        return R.layout.fragment_music_practice;
    }

    /**
     * Uses the adapter and presenter created in initData, so initData must already have run when
     * this is called.
     */
    @Override public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                LoginEntity loginInfo = AppContext.getInstance().getLoginInfoFromDb();

                // If no login record is stored, the tap is ignored and no request or message
                // follows.
                if (loginInfo != null) {
                    String stu_id = loginInfo.uid;
                    // Types are 1-based row numbers, so tapping the first row (position 0)
                    // requests type "1". Row order therefore has to match the order of
                    // painting_choose_type.
                    int type = position + 1;
                    int grade = loginInfo.grade;
                    int semester = loginInfo.semester;
                    iPracticeSepecifiedPresenter.loadSpecifiedPractice(
                        new LoadSpecifiedPracticeRequest(stu_id, grade, semester,
                            String.valueOf(type), 2));
                }
            }
        });
    }

    @Override public void initData() {
        iPracticeSepecifiedPresenter = new PracticeSepecifiedPresenterImpl(this);
        adapter = new PrimaryPracticeAdapter(mActivity);
        // Each row is one entry of this array, in array order, and that order is what the 1-based
        // type sent on click relies on.
        types = getResources().getStringArray(R.array.painting_choose_type);
        adapter.addAll(java.util.Arrays.asList(types));
    }

    @Override public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
            R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    public void loadPracticeCallback(
        LoadSpecifiedPracticeResponse loadSpecifiedPracticeResponse) {
        // Only a positive code counts as failure. A code of zero or below falls through to the
        // question count.
        if (loadSpecifiedPracticeResponse.code > 0) {
            showToast("请求失败");
        } else {
            int size = 0;
            // Adds up the question lists under every key. For example, keys holding 3 and 2
            // questions give a size of 5. With an empty map the size stays 0 and the toast below
            // is shown.
            for (Integer type : loadSpecifiedPracticeResponse.data.questions.keySet()) {
                size = size
                    + loadSpecifiedPracticeResponse.data.questions.get(type).size();
            }
            if (size <= 0) {
                showToast("没有该题型的题目");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("practice_id", loadSpecifiedPracticeResponse.data.practice_id);

            // Puts the whole received question map under key 2 of a new
            // LoadPracticesResponse.Data. That object travels in the bundle as a Parcelable, next
            // to the practice id.
            LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
            data.practice_id = loadSpecifiedPracticeResponse.data.practice_id;
            data.questions.put(2, loadSpecifiedPracticeResponse.data.questions);
            bundle.putParcelable("questions", data);

            bundle.putInt("type", ToAyalysisTypeConstants.PRIMARY);
            toActivity(ArtTestActivity.class, bundle);
        }
    }
}
