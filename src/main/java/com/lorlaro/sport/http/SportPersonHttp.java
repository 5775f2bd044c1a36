/*
 * Loads the AI sport project and record lists, and uploads one AI exercise result in steps: FFmpeg
 * compression of the local video, upload of the video through FileHttp, then saving the result
 * fields. item.getState() tells uploadData where to begin: 0 still needs compression, 1 needs the
 * upload, 2 only needs saving. Each finished step updates the item, so a retried item skips work
 * already done. Progress reaches back.onLoading on a 0–100 scale: compression fills 0–50 and the
 * upload 50–100.
 */
package com.lorlaro.sport.http;

import android.app.Activity;

import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.ffmpeg.FFmpegCommand;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.http.model.SportModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.vo.response.SportPersonProjectResponse;
import com.lorlaro.sport.modules.main.vo.response.SportTaskPersonRecordBean;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.FileUtil;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SportPersonHttp {
    /**
     * Lazily created shared instance, free of request state.
     */
    private static SportPersonHttp http;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static SportPersonHttp get() {
        if (http == null) {
            http = new SportPersonHttp();
        }
        return http;
    }

    //获取AI运动项目
    public void getAiProjectItem(final HttpCallBack httpCallBack) {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();

        SportModel sportModel = new SportModel();
        sportModel.getAiProjectItem(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                HttpResult<List<SportPersonProjectResponse>> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<List<SportPersonProjectResponse>>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Network state is checked first; without a connection only onFailure is called. States other
     * than 0, 1 and 2 match no branch and the callback is never called. In states 0 and 1
     * local_video must be non-null, because new File(null) throws NullPointerException.
     */
    public void uploadData(final Activity activity, final SportTaskProjectResponse item, final HttpCallBack back) {
        if (NetUtils.isNetworkConnected(activity)) {
            if (item.getState() == 0) {

                File file = new File(item.getLocal_video());
                if (file.exists()) {
                    VideoCompression(activity,item,back);
                } else {
                    // With the local video gone, the result is saved directly, carrying whatever
                    // train_video the item already holds.
                    Timber.e("本地文件不存在，直接上传数据");
                    saveStudentAiResult(activity,item,back);
                }
            } else if (item.getState() == 1) {
                File file = new File(item.getLocal_video());
                if (file.exists()) {
                    // State 1 means compression already ran, so only the upload is left.
                    fileUpdate(activity,item,back);
                } else {
                    Timber.e("本地文件不存在，直接上传数据");
                    saveStudentAiResult(activity,item,back);
                }
            } else if (item.getState() == 2) {
                // State 2 skips any file work and goes straight to saving.
                saveStudentAiResult(activity,item,back);
            }
        } else {
            Timber.e("网络不可用");
            back.onFailure("网络不可用");
        }
    }

    public void VideoCompression(final Activity activity, final SportTaskProjectResponse item,final HttpCallBack back) {
        // A finishing activity ends the chain silently: no success or failure reaches back.
        if (activity.isFinishing()) {
            return;
        }
        final long time = System.currentTimeMillis();
        // The output name comes from the start time, so for time 1700 the path is
        // GJConstant.AI_SPORT_VIDEO + "1700_yasuo.mp4".
        final String newPath = GJConstant.AI_SPORT_VIDEO + time + "_yasuo.mp4";
        Timber.e("开始压缩视频");
        RxFFmpegInvoke.getInstance().runCommandAsync(FFmpegCommand.getVideoCompressionBoxblur(item.getLocal_video(), newPath), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                Timber.e("视频完成" + (System.currentTimeMillis() - time));
                // The original video is deleted and the item points at the compressed file. State
                // 1 then makes a later retry upload rather than compress again.
                FileUtil.delete(item.getLocal_video());
                item.setLocal_video(newPath);
                item.setState(1);
                fileUpdate(activity,item,back);
            }

            // Per-call tracker, so the progress deduplication never mixes two compressions.
            int progressOld = 0;

            @Override
            public void onProgress(int p, long progressTime) {
                // Halving maps FFmpeg's 0–100 onto 0–50 and forwards only changed values: p 36 and
                // 37 both give 18, so the second is not sent.
                if (progressOld != p / 2) {
                    progressOld = p / 2;
                    Timber.e("视频进度" + progressOld);
                    back.onLoading(progressOld);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                Timber.e("视频失败" + (System.currentTimeMillis() - time));
                // The original video stays in place and state stays 0, so a retry compresses
                // again.
                back.onFailure(message);
            }
        });
    }

    public void fileUpdate(final Activity activity, final SportTaskProjectResponse item,final HttpCallBack back) {
        if (activity.isFinishing()) {
            return;
        }
        Timber.e("文件上传:" + item.getLocal_video());
        FileHttp.get().uploadSport(item.getLocal_video(), new HttpCallBack<UploadPhotoResponse>() {

            // Separate tracker for the upload's own progress.
            int progressOld = 0;

            @Override
            public void onLoading(int progress) {
                // Upload progress is halved and shifted into 50–100: progress 60 becomes 30, then
                // 80 is sent.
                if (progressOld != progress / 2) {
                    progressOld = progress / 2;
                    Timber.e("文件上传进度" + (progressOld + 50));
                    back.onLoading(progressOld + 50);
                }

            }

            @Override
            public void onSuccess(UploadPhotoResponse response) {
                Timber.e("文件上传成功" + response.img_path);
                // The uploaded file is deleted and its server path saved as train_video, but state
                // stays 1. If the save then fails, a retry finds no file and goes straight to
                // saving with train_video already set.
                FileUtil.delete(item.getLocal_video());
                item.setTrain_video(response.img_path);
                saveStudentAiResult(activity,item,back);
            }

            @Override
            public void onFailure(String msg) {
                Timber.e("文件上传失败：" + msg);
                back.onFailure(msg);
            }
        });
    }

    /**
     * Last step of the chain; its reply ends the upload through back.onSuccess or back.onFailure.
     */
    public void saveStudentAiResult(final Activity activity, final SportTaskProjectResponse item,final HttpCallBack back) {
        if (activity.isFinishing()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("project_type", item.getProject_type() + "");
        params.put("target_num", item.getTarget_num() + "");
        // The server's target_time is taken from the item's limit_ts.
        params.put("target_time", item.getLimit_ts() + "");
        // getValue() is put without conversion, unlike the numeric fields above.
        params.put("actual_num", item.getValue());
        // train_video is sent only when a video was uploaded; a result without video omits the key
        // entirely.
        if (StringUtils.isNotEmpty(item.getTrain_video())) {
            params.put("train_video", item.getTrain_video());
        }

        SportModel sportModel = new SportModel();
        sportModel.saveStudentAiResult(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Parsed as a raw HttpResult because only the code and msg are read; any data is
                // ignored.
                HttpResult httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    // Success carries no payload, so callers receive an empty string.
                    back.onSuccess("");
                } else {
                    back.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                back.onFailure("网络异常");
            }
        });
    }

    //获取AI运动记录列表
    public void getStudentAiRecordList(int page,
                                       final HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The page size here is fixed at 20, not chosen by the caller.
        params.put("pagesize", "20");

        SportModel sportModel = new SportModel();
        sportModel.getStudentAiRecordList(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                HttpResult<PageEntity<SportTaskPersonRecordBean>> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<PageEntity<SportTaskPersonRecordBean>>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

}
