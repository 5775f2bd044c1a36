/*
 * Queues finished sport records for the current user in a GreenDao table and works through them
 * one row at a time. Each row's video is compressed with FFmpeg, the compressed file is uploaded,
 * and then the result is submitted and the row deleted. A row's state marks the step it has
 * reached (0, 1, 2), and Luru_time orders the queue oldest first; every failure resets it to now,
 * so the row falls behind the others. The singleton's isUpdate flag keeps a single chain alive,
 * with the async callbacks calling uploadData again to move on. List-change and progress events go
 * to a bus on the main thread, with compression filling 0–50 and upload filling 50–100.
 */
package com.lorlaro.sport.common.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.ffmpeg.FFmpegCommand;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.event.AiSportAddEvent;
import com.lorlaro.sport.event.AiSportProgressEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.http.FileHttp;
import com.lorlaro.sport.http.model.SportModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.FileUtil;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 智慧体育数据入库，压缩，上传，提交结果数据
 * 基于GreenDao 实现持久化存储
 */

public class AiSportService {
    /**
     * Created on first get(); callers share the isUpdate guard and errorCountMap only by going
     * through get().
     */
    public static AiSportService service;
    //是否在上传数据，防止重复上传
    public boolean isUpdate=false;

    public static AiSportService get(){
        if (null==service){
            service=new AiSportService();
        }
        return service;
    }


    /**
     * Compression failures per row id, held in memory, so the counts start over when the process
     * restarts.
     */
    Map<Long,Integer> errorCountMap=new HashMap<>();
    /**
     * Replaces any pending row for the same user, record and project type with one for this
     * recording, notifies listeners, then makes sure the upload chain is running.
     */
    public void addData(final Activity activity, String record_id, int project_type, String init_result, String local_video ){
        AiSportDataEntityDao aiSportDataEntityDao = GreenDBUtil.getDaoSession().getAiSportDataEntityDao();
        // Deleting first means a re-recorded exercise leaves only its latest video and result in
        // the queue, not two rows for one record.
        aiSportDataEntityDao.queryBuilder().where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2()),
                AiSportDataEntityDao.Properties.Record_id.eq(record_id),
                AiSportDataEntityDao.Properties.Project_type.eq(project_type)).buildDelete().executeDeleteWithoutDetachingEntities();

        AiSportDataEntity dataEntity=new AiSportDataEntity();
        dataEntity.setUser_id(AppContext.getUserId_2());
        dataEntity.setRecord_id(record_id);
        dataEntity.setProject_type(project_type);
        dataEntity.setInit_result(init_result);
        dataEntity.setLocal_video(local_video);
        // Entry time is also the queue key: uploadData takes the row with the smallest Luru_time,
        // so a new row waits behind older ones.
        dataEntity.setLuru_time(System.currentTimeMillis());
        //数据存入数据库：0,1,2   0表示刚入库还没有开始压缩
        //                       1.表示压缩完毕，还没有开始上传
        //                       2.表示上传文件成功，还没有提交最终的训练结果和服务器

        aiSportDataEntityDao.insertOrReplace(dataEntity);
        // Posting through the main-looper handler delivers AiSportAddEvent on the main thread,
        // whatever thread called addData.
        handler.post(()->{
            BusProvider.getBusInstance().post(new AiSportAddEvent());
        });

        // If a chain is already running this does nothing, but the running chain re-queries the
        // table at each step, so it still reaches the new row.
        startUpload(activity);
    }

    /**
     * Only one upload chain runs at a time. The chain clears isUpdate itself when the queue is
     * empty, the network is down, or the server rejects a result.
     */
    public void startUpload(Context context){
        // The flag is set before the first step, so a second call that arrives while the chain
        // runs returns at once.
        if (!isUpdate){
            isUpdate=true;
            uploadData(context);
        }
    }

    /**
     * Handles just the oldest row. Every async callback below but a rejected result calls this
     * again, so rows are processed one after another until none remain.
     */
    public void uploadData(Context context){
        // Without a connection the chain stops and clears the flag; nothing restarts it until
        // startUpload is called again.
        if (NetUtils.isNetworkConnected(context)){
            // Only the current user's rows count. Ascending Luru_time with limit 1 gives the
            // oldest row, or null when the queue is empty.
            AiSportDataEntity aiSportDataEntity = GreenDBUtil.getDaoSession().getAiSportDataEntityDao().queryBuilder()
                    .where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2()))
                    .orderAsc(AiSportDataEntityDao.Properties.Luru_time)
                    .limit(1).unique();
            if (null!=aiSportDataEntity){
                // State picks the next step. In states 0 and 1 a missing video file skips
                // compression and upload, and the result is submitted with whatever train_video
                // the row holds, which this class fills only when moving a row to state 2.
                if (aiSportDataEntity.getState()==0){
                    //需要压缩
                    if (new File(aiSportDataEntity.getLocal_video()).exists()){
                        VideoCompression(context,aiSportDataEntity);
                    }else {
                        Timber.e("本地文件不存在，直接上传数据");
                        submitStuHomeworkTrainResult(context,aiSportDataEntity);
                    }
                }else if (aiSportDataEntity.getState()==1){
                    if (new File(aiSportDataEntity.getLocal_video()).exists()){
                        fileUpdate(context,aiSportDataEntity);
                    }else {
                        Timber.e("本地文件不存在，直接上传数据");
                        submitStuHomeworkTrainResult(context,aiSportDataEntity);
                    }
                }else if (aiSportDataEntity.getState()==2){
                    submitStuHomeworkTrainResult(context,aiSportDataEntity);
                }
            }else {
                Timber.e("暂无需要上传的智慧体育数据");
                isUpdate=false;
            }
        }else {
            Timber.e("网络不可用");
            isUpdate=false;
        }
    }

    /**
     * Main-thread handler used for every bus post, so subscribers receive events on the main
     * looper whichever thread the FFmpeg or HTTP callbacks run on.
     */
    Handler handler=new Handler(Looper.getMainLooper());
    public void VideoCompression(Context context,AiSportDataEntity aiSportDataEntity){
        long time = System.currentTimeMillis();
        // Output goes to a new file named from the start time, so a start at millisecond 123 gives
        // AI_SPORT_VIDEO followed by 123_yasuo.mp4.
        String targetPath= GJConstant.AI_SPORT_VIDEO+time+"_yasuo.mp4";
        Timber.e("开始压缩视频");
        RxFFmpegInvoke.getInstance().runCommandAsync(FFmpegCommand.getVideoCompressionBoxblur
                (aiSportDataEntity.getLocal_video(),targetPath ), new RxFFmpegInvoke.IFFmpegListener() {
            // Last value of progress/2 that was reported, kept per compression run so that
            // repeated values are not posted.
            int progressOld=0;
            @Override
            public void onFinish() {
                // On success the original video is deleted and the row switched to the compressed
                // file; on error the original is kept, so a later pass can compress it again.
                Timber.e("视频完成"+(System.currentTimeMillis()-time));
                //删除视频文件
                FileUtil.delete(aiSportDataEntity.getLocal_video());
                //修改数据库
                aiSportDataEntity.setLocal_video(targetPath);
                // State 1 sends the row to upload. The update must happen before uploadData,
                // because uploadData reloads the row from the database.
                aiSportDataEntity.setState(1);
                GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);
                //在次执行上传数据
                uploadData(context);

            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Halving maps compression's 0–100 onto the first half of the bar, and events fire
                // only when the halved value changes: progress 37 gives 18 and posts, 38 gives 19
                // and posts, and 39 also gives 19 and is skipped.
                if (progressOld!= (progress/2)){
                    progressOld=progress/2;
                    Timber.e("视频进度"+progressOld);
                    handler.post(()->{
                        BusProvider.getBusInstance().post(new AiSportProgressEvent(
                                aiSportDataEntity.getRecord_id(),aiSportDataEntity.getProject_type(),progressOld
                        ));
                    });
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                Timber.e("视频失败"+(System.currentTimeMillis()-time));
                // The first three failures store 1, 2 and 3 and retry compression. On the fourth
                // the stored 3 is above 2, so the row moves to state 1 and its original,
                // uncompressed video is uploaded instead.
                if (errorCountMap.containsKey(aiSportDataEntity.getId())){
                    int errorCount = errorCountMap.get(aiSportDataEntity.getId());
                    if (errorCount>2){
                        //多次压缩失败，跳过压缩直接上传
                        aiSportDataEntity.setState(1);
                    }else {
                        errorCountMap.put(aiSportDataEntity.getId(),errorCount+1);
                    }
                }else {
                    errorCountMap.put(aiSportDataEntity.getId(),1);
                }
                //压缩失败，改变优先级状态
                aiSportDataEntity.setLuru_time(System.currentTimeMillis());
                // Saving the new time and any state change before uploadData lets the re-query
                // pick another row first; if this is the only row, it is tried again at once.
                GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);

                //在次执行上传数据
                uploadData(context);
            }
        });
    }

    /**
     * Uploads the row's local video. Success stores the returned path as train_video and advances
     * the row to state 2, while failure only moves the row to the back of the queue; either way
     * the chain continues with uploadData.
     */
    public void fileUpdate(Context context,AiSportDataEntity aiSportDataEntity){
        Timber.e("文件上传:"+aiSportDataEntity.getLocal_video());
        FileHttp.get().uploadSport(aiSportDataEntity.getLocal_video(), new HttpCallBack<UploadPhotoResponse>() {
            int progressOld=0;
            @Override
            public void onSuccess(UploadPhotoResponse response) {
                //删除文件
                FileUtil.delete(aiSportDataEntity.getLocal_video());
                //修改数据库，设置上传成功的URL，状态改为2：表示文件上传完毕获得文件链接
                aiSportDataEntity.setTrain_video(response.img_path);
                aiSportDataEntity.setState(2);
                GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);
                //再次调用上传方法
                uploadData(context);
                Timber.e("文件上传成功"+response.img_path);
            }

            @Override
            public void onLoading(int progress) {
                // Upload progress fills the second half of the bar: a raw 60 halves to 30 and is
                // posted as 80.
                if (progressOld!= (progress/2)){
                    progressOld=progress/2;
                    Timber.e("文件上传进度"+(progressOld+50));

                    handler.post(()->{
                        BusProvider.getBusInstance().post(new AiSportProgressEvent(
                                aiSportDataEntity.getRecord_id(),aiSportDataEntity.getProject_type(),(progressOld+50)
                        ));
                    });

                }
            }

            @Override
            public void onFailure(String error) {
                //修改优先级数据
                aiSportDataEntity.setLuru_time(System.currentTimeMillis());
                // Upload failures are not counted, so the row stays in state 1 and is uploaded
                // again when it next comes up as the oldest.
                GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);

                //再次调用上传方法
                uploadData(context);

                Timber.e("文件上传失败："+error);

            }
        });
    }



    /**
     * Sends the stored result for the row; only a response with code 0 removes it from the queue.
     */
    public void submitStuHomeworkTrainResult(Context context,AiSportDataEntity aiSportDataEntity){
        Map params=new HashMap();
        params.put("record_id",aiSportDataEntity.getRecord_id());
        // All values are strings, so project_type is turned into one by concatenation, e.g. 3
        // becomes "3". train_video is added only when a non-empty URL was stored, so rows whose
        // video went missing are submitted without it.
        params.put("project_type",""+aiSportDataEntity.getProject_type());
        params.put("init_result",aiSportDataEntity.getInit_result());
        if (StringUtils.isNotEmpty( aiSportDataEntity.getTrain_video())){
            params.put("train_video",aiSportDataEntity.getTrain_video());
        }
        SportModel sportModel = new SportModel();
        sportModel.submitStuHomeworkTrainResult(params, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult httpResult = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                // Code 0 means accepted: the row is deleted, list listeners are told, and the
                // chain moves on to the next row.
                if (httpResult.getCode() == 0){
                    GreenDBUtil.getDaoSession().getAiSportDataEntityDao().delete(aiSportDataEntity);
                    handler.post(()->{
                        BusProvider.getBusInstance().post(new AiSportAddEvent());
                    });
                    //再次执行数据上传过程
                    uploadData(context);

                }else {
                    // The rejected row goes behind the others, so the next chain started by
                    // startUpload begins with a different row when one exists.
                    aiSportDataEntity.setLuru_time(System.currentTimeMillis());
                    GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);
                    // The server rejected the result: end this chain; the next startUpload retries.
                    isUpdate=false;
                }
            }
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);

                // A transport failure, unlike a rejection, keeps the chain running: the row moves
                // back and uploadData runs again, which ends the chain itself if the network check
                // fails.
                aiSportDataEntity.setLuru_time(System.currentTimeMillis());
                GreenDBUtil.getDaoSession().getAiSportDataEntityDao().update(aiSportDataEntity);
                //再次执行数据上传过程
                uploadData(context);
            }
        });

    }


}
