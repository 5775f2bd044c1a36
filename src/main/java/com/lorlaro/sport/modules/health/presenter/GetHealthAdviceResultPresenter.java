/*
 * Fetches a health examination result and flattens its nested category, project and indicator data
 * into one list of display rows for the view. getHealthInfo passes the request to
 * GetHealthModel.getHealthResultList. On success the JSON is deserialized, and for each category
 * it appends a header row (item_type 0), then one row per project (item_type 1), then a closing
 * row (item_type 2). Project rows carry the per-indicator ProjectData plus two prebuilt text
 * summaries. The list goes to getHealthResultCallBack with the response code and message, and
 * failures go to getHealthResultError; getHealthModel is assigned only in initModel, which must
 * run before getHealthInfo.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.bean.NormalData;
import com.lorlaro.sport.modules.health.bean.ProjectData;
import com.lorlaro.sport.modules.health.iview.GetHealthResultView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.response.GetHealthRecordResultInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHealthAdviceResultPresenter extends BasePresenter<GetHealthResultView> {


    /**
     * Model that sends the request; it stays null until initModel assigns it.
     */
    GetHealthModel getHealthModel;

    public GetHealthAdviceResultPresenter(GetHealthResultView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthInfo(GetHealthAdviseRequest getHealthInfoRequest) {
        getHealthModel.getHealthResultList(getHealthInfoRequest
                , new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // The base TransactionListener success handling runs first; the raw result is
                // parsed only after it.
                super.onSuccess(result);
                GetHealthRecordResultInfoResponse response = JsonUtils.deserialize(result
                        , GetHealthRecordResultInfoResponse.class);
                // The row order is what the view relies on. For example, category A with two
                // projects and category B with none give item types [0, 1, 1, 2, 0, 2].
                List<HealthExaminationResultBean> info_result = new ArrayList<>();
                // With null data no rows are built, but the view is still called below with an
                // empty list plus code and msg.
                if(response.getData()!=null){
                    for(GetHealthRecordResultInfoResponse.CateBean beanA:response.getData()){
                        String cate_name = beanA.getCate_name();
                        HealthExaminationResultBean examResultHeadBean = new HealthExaminationResultBean();
                        // Header rows carry only cate_name and cate_id; every project field stays
                        // at its default.
                        examResultHeadBean.item_type =0;
                        examResultHeadBean.cate_name = cate_name;
                        examResultHeadBean.cate_id = beanA.getCate_id();
                        info_result.add(examResultHeadBean);
                        // A category whose project list is null still gets its header row and its
                        // closing row.
                        if(beanA.getList()!=null){
                            for(GetHealthRecordResultInfoResponse.CateBean.ProjectBean beanP:beanA.getList()){
                                HealthExaminationResultBean  examResultProjectBean = new HealthExaminationResultBean();
                                // Project rows copy cate_name but not cate_id.
                                examResultProjectBean.cate_name = cate_name;
                                examResultProjectBean.project_name = beanP.getProject_name();
                                examResultProjectBean.item_type =1;
                                // init_data gathers the results of every indicator, while
                                // normal_data gathers reference ranges from the first indicator
                                // only.
                                StringBuilder normal_data = new StringBuilder();
                                StringBuilder init_data = new StringBuilder();
                                // project_list is always a fresh list, so a project with no
                                // indicators reaches the view with an empty list, not null.
                                examResultProjectBean.project_list = new ArrayList<>();
                                // With a null or empty indicator list, result_no_normal and
                                // normal_ranger stay unset and the row is added with only its name
                                // fields.
                                if(beanP.getList()!=null && beanP.getList().size()>0){
                                    for(GetHealthRecordResultInfoResponse.CateBean.ProjectBean.ListBean bean:beanP.getList()){
                                        ProjectData projectData = new ProjectData();
                                        projectData.analysis_result = bean.getAnalysis_result();
                                        projectData.analysis_desc = bean.getAnalysis_desc();
                                        // A null unit or init_result becomes "", so the isEmpty
                                        // checks below and the view never see null there; the
                                        // analysis fields are copied as they are.
                                        projectData.unit = bean.getUnit()==null?"":bean.getUnit();
                                        projectData.init_result = bean.getInit_result()==null?"":bean.getInit_result();
                                        projectData.normal_data = bean.getNormal_data();
                                        projectData.normalMinMax = bean.getNormal_min_max();
                                        examResultProjectBean.project_list.add(projectData);
                                        // For the two literal project names, each indicator is
                                        // written on its own line ending in "\n". Other projects
                                        // join indicators on one line, separated by two spaces.
                                        // For example, init_result "5" with description "high"
                                        // gives "5 (high)\n" here and "5 (high)  " in the other
                                        // branch.
                                        if ("屈光度检查".equals(examResultProjectBean.project_name) || "龋齿".equals(examResultProjectBean.project_name)){
                                            // An empty result writes only the description.
                                            if (StringUtils.isEmpty(projectData.init_result)){
                                                init_data.append(bean.getAnalysis_desc()).append("\n");
                                            }else {
                                                init_data.append(projectData.init_result).append(" (").append(bean.getAnalysis_desc()).append(")").append("\n");
                                            }
                                        }else {
                                            if (StringUtils.isEmpty(projectData.init_result)){
                                                init_data.append(bean.getAnalysis_desc()).append("  ");
                                            }else {
                                                // Only this branch leaves out an empty description,
                                                // so it writes "5  " rather than "5 ()  ".
                                                if (StringUtils.isEmpty(bean.getAnalysis_desc())){
                                                    init_data.append(projectData.init_result).append("  ");
                                                }else {
                                                    init_data.append(projectData.init_result).append(" (").append(bean.getAnalysis_desc()).append(")").append("  ");
                                                }

                                            }

                                        }

                                    }
                                    // The summary keeps the trailing newline or double space left
                                    // by the last indicator.
                                    examResultProjectBean.result_no_normal = init_data.toString();
                                    // Reference text is taken from the first indicator's
                                    // normal_data alone; each entry becomes "condition
                                    // (normal_name)\n". For example, condition "<5" with name
                                    // "normal" gives "<5 (normal)\n". If the first indicator has
                                    // no entries, normal_ranger stays unset.
                                    if (beanP.getList().get(0).getNormal_data() != null && beanP.getList().get(0).getNormal_data().size() > 0) {
                                        for (NormalData normalData : beanP.getList().get(0).getNormal_data()) {
                                            normal_data.append(normalData.condition).append(" (").append(normalData.normal_name).append(")").append("\n");
                                        }
                                        examResultProjectBean.normal_ranger = normal_data.toString();
                                    }
                                }
                                info_result.add(examResultProjectBean);
                            }
                        }
                        // The closing row has only item_type 2 set and marks the end of each
                        // category's block.
                        HealthExaminationResultBean  healthExaminationResultBean = new HealthExaminationResultBean();
                        healthExaminationResultBean.item_type =2;
                        info_result.add(healthExaminationResultBean);
                    }
                }
                // This is reached whenever parsing completes; code and msg pass through unchanged
                // whatever the list holds.
                mView.getHealthResultCallBack(info_result, response.code, response.msg);
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base failure handling runs before the view is told. The view gets no
                // exception detail.
                super.onFailure(e);
                mView.getHealthResultError();
            }
        });
    }
}
