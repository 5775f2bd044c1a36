package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModifyInfoModelImpl extends BaseModel implements IModifyInfoModel {


    public ModifyInfoModelImpl(IBaseView view) {
        super(view);
    }

    @Override
    public void modify(ModifyInfo info, TransactionListener listener) {
        // type names the field (1 name, 3 head_img, 4 school...) and key its new value; a null
        // info throws here before any request is made.
        Map<String,String> params=new LinkedHashMap<>();
        params.put("type",String.valueOf(info.type));
        params.put("key",info.key);
        get(URLs.SAVESTUDENTINFO,params,listener);
    }
}
