/*
 * Shows a fixed QR-code image and, when the download button is tapped, fetches version info and
 * downloads the file it points to. Control runs from the click listener through a permission check
 * to getClientVersion, then to downApk. getClientVersion shows a waiting indicator and parses a
 * successful reply into UpdateInfo. downApk replaces that indicator with a non-cancelable progress
 * dialog and saves the file under GJConstant.SDPATH. The progressDialog field is shared between
 * downApk and the download callbacks, which update or dismiss it.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.DialogProgressFragment;
import com.lorlaro.sport.modules.main.MainJsonUtils;
import com.lorlaro.sport.modules.main.model.CheckUpdateModelImpl;
import com.lorlaro.sport.modules.main.vo.response.UpdateInfo;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.SpUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.lorlaro.sport.utils.UIUtils;

public class VisionQrCodeActivity extends StuBaseActivity{

    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.iv_qccode)
    ImageView iv_qccode;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_vision_qr_code);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        SpUtils.getBoolean("IS_FLAVORS_URL", false);
        // The QR image comes from a bundled drawable resource, not from any server reply.
        iv_qccode.setImageResource( R.drawable.ic_release_qc_code_apk);

    }

    @Override
    protected void initEvent() {
        tv_download.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The permissions from PermissionConstants.getFileInfo are checked first.
                // getClientVersion runs only from granted, and denied is empty, so a refusal
                // leaves the screen unchanged.
                PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(),activity, new PermissionInface() {
                    @Override
                    public void granted() {
                        getClientVersion();
                    }

                    @Override
                    public void denied() {

                    }
                });
            }
        });

    }
    public void getClientVersion() {
        // This indicator stays up until onFailure hides it, or until downApk hides it before
        // opening its own dialog.
        activity.showProgress("正在请求中");
        CheckUpdateModelImpl checkUpdateModel = new CheckUpdateModelImpl();
        // The query parameters are fixed literals; only the host prefix can vary, and it is read
        // from BaseApplication.host at call time.
        String url = BaseApplication.host + "/api/getClientVersion?client_type=4&type=43&mac=";
        checkUpdateModel.checkUpdate(url, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The parsed info goes straight to downApk, which uses its url field as the
                // download source.
                UpdateInfo data = MainJsonUtils.readUpdateInfo(response);
                downApk(data);
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                activity.hideProgressFailure("网络异常");
            }
        });
    }
    /**
     * Kept across calls, so a second download reuses the same dialog instead of creating another.
     */
    private DialogProgressFragment progressDialog;
    public void downApk(UpdateInfo updateInfo) {
        // A null from getSDPath means no download: the waiting indicator is hidden and a toast is
        // shown instead.
        if (SdCardUtil.getSDPath() != null) {
            try {
                activity.hideProgress();
                // The first download creates and shows the dialog. Later downloads show it again
                // only when it is neither visible nor added, so a dialog still attached under the
                // "download" tag is not added twice.
                if(progressDialog==null){
                    progressDialog = new DialogProgressFragment();
                    progressDialog.setCancelable(false);
                    DialogHelp.showSpecifiedFragmentDialog(progressDialog, activity.getSupportFragmentManager(), "download");
                }else if(!progressDialog.isVisible() && !progressDialog.isAdded()){
                    DialogHelp.showSpecifiedFragmentDialog(progressDialog, activity.getSupportFragmentManager(), "download");
                }
                DownloadPresenterImpl presenter = new DownloadPresenterImpl();
                String fileName = "瑞儿美视力表.apk";
                // The success toast builds the path by plain concatenation of GJConstant.SDPATH
                // and fileName, the same two values passed here.
                presenter.download(updateInfo.url, fileName, GJConstant.SDPATH, new UIProgressListener() {
                    @Override
                    public void onUIProgress(long numBytes, long totalBytes, boolean isDone, Object tag) {
                        // On completion the dialog closes with dismissAllowingStateLoss, which
                        // does not throw if the activity has already saved its state. Until then,
                        // the byte counts are passed on for the dialog to show.
                        if (isDone) {
                            progressDialog.dismissAllowingStateLoss();
                            UIUtils.toastByText("文件保存地址："+GJConstant.SDPATH + fileName);
                        } else {
                            progressDialog.onProgressChange(numBytes,totalBytes);
                        }
                    }

                    @Override
                    public void onFailed(Object tag) {
                        // Failure also dismisses the dialog, so the next tap takes the re-show
                        // branch above.
                        progressDialog.dismissAllowingStateLoss();
                        UIUtils.toastByText("下载失败");

                    }
                });
            } catch (Exception e) {
                // Exceptions from the dialog setup or from starting the download are only printed,
                // with no message to the user.
                e.printStackTrace();
            }
        } else {
            activity.hideProgress();
            UIHelper.showToast(activity, "SD卡不存在");
        }
    }
}
