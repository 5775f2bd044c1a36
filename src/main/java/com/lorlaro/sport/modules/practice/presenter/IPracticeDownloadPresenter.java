/*
 * Declares the presenter side of MP3 handling: downloading by request or by bare URL, looking up a
 * stored download asynchronously or synchronously, storing a DownloadBean, and cancelling tagged
 * tasks.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.sport.modules.practice.vo.request.PracticeDownloadRequest;

public interface IPracticeDownloadPresenter {
    void downloadMp3(PracticeDownloadRequest request, Object tag);

    //从数据库读取，进入加载完成回调
    void mp3exists(LoadMp3Request request, String tag);

    /**
     * Same lookup as mp3exists, but it returns the DownloadBean directly instead of through a
     * callback.
     */
    DownloadBean mp3existsSync(LoadMp3Request request, String tag);

    //添加数据
    void mp3insert(DownloadBean bean, int type);

    void downloadMp3New(String url, Object tag);

    //取消tag 任务
    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);

}
