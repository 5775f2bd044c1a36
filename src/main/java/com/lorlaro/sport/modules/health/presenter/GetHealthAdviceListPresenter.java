/*
 * Fetches health advice through GetHealthModel and flattens the reply's categories, projects and
 * advice entries into one list of HealthExaminationAdviseBean rows for a GetHealthAdviceView. Each
 * row copies its category's cate_name, shop_id and shop_type and gets an item_status marker: 1 for
 * a category's first row, 2 for the first row of a later project in it, and 3 for further rows of
 * one project. One project, matched by a fixed name, becomes a single row built from its first two
 * advice entries; every other project gives one row per entry. Failure goes to
 * getHealthAdviceError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.sport.modules.health.iview.GetHealthAdviceView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.response.GetHealthAdviseResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHealthAdviceListPresenter extends BasePresenter<GetHealthAdviceView> {

    public GetHealthAdviceListPresenter(GetHealthAdviceView view) {
        super(view);
    }

    GetHealthModel getHealthModel;

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthInfo(GetHealthAdviseRequest request){
        getHealthModel.getHealthAdviceList(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The reply is parsed once, and its code and msg are passed on at the end whatever
                // data holds.
                GetHealthAdviseResponse response = JsonUtils.deserialize(result,GetHealthAdviseResponse.class);
                List<HealthExaminationAdviseBean> list = new ArrayList<>();
                // With no data the view still gets an empty list along with code and msg.
                if (response.getData()!=null) {
                    for (GetHealthAdviseResponse.CateBean cateBean : response.getData()) {
                        String cate_name = cateBean.getCate_name();
                        int shop_id = cateBean.getShop_id();
                        int shop_type = cateBean.getShop_type();
                        if (cateBean.getList() != null) {
                            // item_status counts rows already added for this category and is reset
                            // for each category, which is what gives the first row of each
                            // category marker 1.
                            int item_status = 0;
                            for (GetHealthAdviseResponse.CateBean.ProjectBean list_ : cateBean.getList()) {

                                String project_name = list_.getProject_name();
                                // A project whose name equals this fixed string takes the
                                // single-row path below; all other names go to the per-entry path.
                                if (project_name.equals("\u810a\u67f1\u4fa7\u5f2f\u68c0\u6d4b")) {
                                    HealthExaminationAdviseBean healthExaminationAdviseBean = new HealthExaminationAdviseBean();

                                    // This project adds one row each time it appears, marked 1 if
                                    // it opens the category and otherwise 2; it never gets 3.
                                    if (item_status == 0) {//item标题
                                        healthExaminationAdviseBean.item_status = 1;
                                    } else if (item_status > 0) {
                                        healthExaminationAdviseBean.item_status = 2;
                                    }
                                    // The first advice entry supplies the base text; if the entry
                                    // list is empty, the row is still added but carries only
                                    // item_status.
                                    if (list_.getList() != null && list_.getList().size() > 0) {
                                        GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean zhongcha = list_.getList().get(0);
                                        healthExaminationAdviseBean.advice = zhongcha.getAdvice();
                                        healthExaminationAdviseBean.advice2 = zhongcha.getAdvice2();
                                        healthExaminationAdviseBean.result = zhongcha.getAnalysis_desc();
                                        healthExaminationAdviseBean.unit = zhongcha.getUnit();
                                        // init_result becomes the attribute name, a full-width
                                        // colon and the raw value, so attribute A with value 5
                                        // gives "A：5".
                                        healthExaminationAdviseBean.init_result = zhongcha.getAttr_name() + "：" + zhongcha.getInit_result();
                                        healthExaminationAdviseBean.cate_name = cate_name;
                                        healthExaminationAdviseBean.shop_id = shop_id;
                                        healthExaminationAdviseBean.shop_type = shop_type;
                                        healthExaminationAdviseBean.project_name = project_name;
                                    }
                                    // When StringUtils.isEmpty is false for the second entry's
                                    // init_result, it is merged in. With a first entry of A, 5,
                                    // unit ° and analysis mild, and a second entry of B, 3, result
                                    // becomes "A：5°(mild)、B：3" and init_result is cleared.
                                    if (list_.getList() != null && list_.getList().size() > 1) {
                                        GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean jiaodu = list_.getList().get(1);

                                        if (!StringUtils.isEmpty(jiaodu.getInit_result())) {
                                            healthExaminationAdviseBean.result = healthExaminationAdviseBean.init_result
                                                    + healthExaminationAdviseBean.unit
                                                    + "(" + healthExaminationAdviseBean.result + ")"
                                                    + "、" + jiaodu.getAttr_name() + "：" + jiaodu.getInit_result();
                                            healthExaminationAdviseBean.init_result = "";
                                        }
                                    }
                                    // item_status rises after the row is added, so a later project
                                    // in this category starts with marker 2.
                                    list.add(healthExaminationAdviseBean);
                                    item_status++;
                                } else {
                                    if (list_.getList() != null) {
                                        // content_status counts entries within this project, so
                                        // only its first entry can get marker 1 or 2.
                                        int content_status = 0;
                                        for (GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean adviseBeanx : list_.getList()) {
                                            HealthExaminationAdviseBean healthExaminationAdviseBean = new HealthExaminationAdviseBean();

                                            // For example, project P1 with two entries followed by
                                            // P2 with one entry gives markers 1, 3 and 2.
                                            // item_status rises on every entry, so content_status
                                            // above 0 always comes with item_status above 0 and
                                            // every row gets a marker.
                                            if (item_status == 0 && content_status == 0) {//item标题
                                                healthExaminationAdviseBean.item_status = 1;
                                            } else if (item_status > 0 && content_status == 0) {
                                                healthExaminationAdviseBean.item_status = 2;
                                            } else if (item_status > 0 && content_status > 0) {
                                                healthExaminationAdviseBean.item_status = 3;
                                            }

                                                healthExaminationAdviseBean.advice = adviseBeanx.getAdvice();
                                                healthExaminationAdviseBean.advice2 = adviseBeanx.getAdvice2();
                                                healthExaminationAdviseBean.result = adviseBeanx.getAnalysis_desc();
                                                healthExaminationAdviseBean.unit = adviseBeanx.getUnit();
                                                // Here init_result is the raw value alone, without
                                                // the attribute name that the single-row path adds.
                                                healthExaminationAdviseBean.init_result = adviseBeanx.getInit_result();
                                                healthExaminationAdviseBean.cate_name = cate_name;
                                                healthExaminationAdviseBean.shop_id = shop_id;
                                                healthExaminationAdviseBean.shop_type = shop_type;
                                                healthExaminationAdviseBean.project_name = project_name;
                                                list.add(healthExaminationAdviseBean);
                                            // Both counters advance for each entry; a project with
                                            // an empty entry list adds no rows and leaves
                                            // item_status unchanged.
                                            item_status++;
                                            content_status++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // code and msg come straight from the parsed reply and travel with the list, which
                // may be empty.
                mView.getHealthAdviceCallBack(list,response.code,response.msg);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthAdviceError();
            }
        });
    }
}
