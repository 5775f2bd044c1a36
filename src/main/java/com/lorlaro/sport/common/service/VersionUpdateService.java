/*
 * Checks for a newer app version and leads the user through downloading and installing it.
 * checkUpdate first loads configuration through InitConfigAsync and records a request timestamp.
 * Only then does it query CheckUpdateUtil against the update URL. When a newer version is
 * reported, a prompt appears whose confirm path runs clickOk, then downloadApk for the file
 * permission, then realDownApk for the transfer with a progress dialog, and finally installApk.
 * The isShow flag separates a manual check, which shows progress, toasts and a two-button prompt,
 * from a silent check that only surfaces a single-button prompt.
 */
package com.lorlaro.sport.common.service;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.Config;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.task.InitConfigAsync;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.DialogProgressFragment;
import com.lorlaro.sport.interfaces.InitListen;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.main.vo.response.UpdateInfo;
import com.lorlaro.sport.utils.CheckUpdateUtil;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.UIHelper;

import java.io.File;

import timber.log.Timber;

public class VersionUpdateService {

    /**
     * Host activity: it supplies the progress and toast helpers, the fragment manager for every
     * dialog, and the Context for the network, permission and install calls.
     */
    BaseActivity activity;
    /**
     * Confirmation shown before downloading on a non-Wi-Fi connection; clickOk builds it on first
     * use and reuses it afterwards.
     */
    DialogFragmentWithConfirm dialogFragmentWithConfirm;


    /**
     * Single-button upgrade prompt used by the silent check; it offers no way to decline.
     */
    DialogFragmentWithSingleConfirm upDateDialogFragmentWithConfirm;
    /**
     * Two-button upgrade prompt used by the manual check, where the user may choose to upgrade
     * later.
     */
    DialogFragmentWithConfirm upDateDialogFragmentWithConfirm2;
    /**
     * Download progress dialog. It is created once and shown again only when it is neither visible
     * nor added, so a repeat download does not attach it to the fragment manager twice.
     */
    private DialogProgressFragment mProgressDialog;

    public VersionUpdateService(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 检测版本更新
     */
    public void checkUpdate() {
        // A silent check shows no progress indicator, and its no-update, offline and failure
        // outcomes produce nothing the user can see.
        checkUpdate(false);
    }

    /**
     * 检测版本更新
     */
    public void checkUpdate(final boolean isShow) {
        // For a manual check, the progress shown here is hidden again on every outcome: no update,
        // new version, offline and config failure.
        if (isShow) {
            activity.showProgress("正在检测...");
        }

        // The configuration must load before the version query, which is why the query runs only
        // from initSuccess.
        final InitConfigAsync config = new InitConfigAsync(activity);
        config.setInitListener(new InitListen() {
            @Override
            public void initSuccess(Config loadedConfig) {
                // Stores the time of this successful init under the REQEUST_TIMESTAMP key, spelled
                // as written, so any reader of that preference must use the same key.
                SharedPreferencesUtils.setParam(activity, "REQEUST_TIMESTAMP", System.currentTimeMillis());
                Timber.d("初始化配置成功");
                // Stops the config task once its result has arrived, before the network work
                // starts.
                config.cancel(false);
                // With no connection the version query is skipped, and only a manual check tells
                // the user.
                if (NetUtils.isNetworkConnected(activity)) {
                    CheckUpdateUtil check = new CheckUpdateUtil();
                    check.doCheckNetVersion(activity, URLs.check_update_url,
                            new CheckUpdateUtil.CheckVersionCallback() {
                                @Override
                                public void noversion() {// 没有版本更新
                                    if (isShow) {
                                        activity.hideProgress();
                                        activity.showToast("没有新版本");
                                    }
                                    Timber.d("没有新版本");
                                }

                                @Override
                                public void newversion(UpdateInfo updateInfo) {
                                    Timber.d("有新版本:" + updateInfo.number);
                                    if (isShow) {
                                        activity.hideProgress();
                                        // Built only on the first new-version result; later manual
                                        // checks show the same instance.
                                        if (upDateDialogFragmentWithConfirm2 == null) {
                                            upDateDialogFragmentWithConfirm2 = DialogHelp.newInstance("当前版本过低哦，是否选择升级？", "升级",
                                                    "以后", new OnClickOkListener() {
                                                        @Override
                                                        public void onCLickOk(String string) {
                                                            upDateDialogFragmentWithConfirm2.dismiss();
                                                            clickOk(updateInfo);
                                                        }
                                                    }, new OnClickCancleListener() {
                                                        @Override
                                                        public void onClickCancle(String string) {
                                                            upDateDialogFragmentWithConfirm2.dismiss();
                                                        }
                                                    }, "upDate");
                                            // Back presses and outside touches cannot dismiss the
                                            // prompt; only its two buttons can.
                                            upDateDialogFragmentWithConfirm2.setCancelable(false);
                                        }
                                        // Uses the tag upDate, while the silent prompt uses
                                        // UPDATE, so the two prompts are tracked separately by the
                                        // fragment manager.
                                        DialogHelp.showSpecifiedFragmentDialog(upDateDialogFragmentWithConfirm2, activity.getSupportFragmentManager(), "upDate");

                                    } else {
                                        // Silent path: the prompt still appears, and because it
                                        // has a single button the user can only choose to update.
                                        if (upDateDialogFragmentWithConfirm == null) {
                                            upDateDialogFragmentWithConfirm = DialogFragmentWithSingleConfirm.newInstance("当前版本过低哦，是否选择升级？",
                                                    "提示", "立即更新");
                                            upDateDialogFragmentWithConfirm.setCancelable(false);
                                            upDateDialogFragmentWithConfirm.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick(String string) {
                                                    upDateDialogFragmentWithConfirm.dismiss();
                                                    clickOk(updateInfo);
                                                }
                                            });
                                        }
                                        DialogHelp.showSpecifiedFragmentDialog(upDateDialogFragmentWithConfirm, activity.getSupportFragmentManager(), "UPDATE");
                                    }

                                }

                            });
                } else if (isShow) {
                    activity.hideProgress();
                    activity.showToast(R.string.hint_connect_net);
                }
            }

            @Override
            public void initFailed(String s) {
                Timber.d("初始化配置失败");
                if (isShow) {
                    activity.hideProgress();
                    activity.showToast("初始化配置出错，请检查配置文件");
                }
                // The task is cancelled on failure as well, after the user has been told.
                config.cancel(false);
            }
        });
        // Starts the asynchronous load with config.xml as its argument; the outcome arrives
        // through the listener set above.
        config.execute("config.xml");
    }

    /**
     * Gates the download on connectivity. On Wi-Fi it downloads at once, on any other connected
     * type it asks first, and when offline it only shows a toast.
     */
    private void clickOk(final UpdateInfo updateInfo) {
        if (NetUtils.isNetworkConnected(activity)) {
            // Example: a mobile-data connection reports a type other than TYPE_WIFI, so the
            // confirmation appears before any bytes are fetched.
            if (NetUtils.getConnectedType(activity) != ConnectivityManager.TYPE_WIFI) {
                if (dialogFragmentWithConfirm == null) {
                    dialogFragmentWithConfirm = DialogHelp.newInstance("当前网络非WIFI，是否继续下载？", "下载",
                            "取消", new OnClickOkListener() {
                                @Override
                                public void onCLickOk(String string) {
                                    dialogFragmentWithConfirm.dismiss();
                                    downloadApk(updateInfo);
                                }
                            }, new OnClickCancleListener() {
                                @Override
                                public void onClickCancle(String string) {
                                    dialogFragmentWithConfirm.dismiss();
                                }
                            }, "DOWNLOAD");
                    // Like the upgrade prompts, this dialog can be closed only by its Download or
                    // Cancel button.
                    dialogFragmentWithConfirm.setCancelable(false);
                }
                DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, activity.getSupportFragmentManager(), "DOWNLOAD");
            } else {
                downloadApk(updateInfo);
            }
        } else {
            // 提示网络未连接
            activity.showToast(R.string.hint_connect_net);
        }
    }

    /**
     * Requests the file permission set from PermissionConstants before downloading; on denial the
     * flow simply ends, with no dialog or toast.
     */
    private void downloadApk(final UpdateInfo updateInfo) {
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                realDownApk(updateInfo);
            }

            @Override
            public void denied() {

            }
        });
    }

    /**
     * Shows the progress dialog, then downloads the APK from info.url under a fixed file name and
     * hands it to installApk when the listener reports completion. When no SD path is available,
     * nothing is downloaded and a toast is shown instead.
     */
    private void realDownApk(final UpdateInfo info) {
        if (SdCardUtil.getSDPath() != null) {

            try {
                // The first download creates the dialog; later ones show it again only if it is
                // detached.
                if (mProgressDialog == null) {
                    mProgressDialog = new DialogProgressFragment();
                    mProgressDialog.setCancelable(false);
                    DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, activity.getSupportFragmentManager(), "download");
                } else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                    DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, activity.getSupportFragmentManager(), "download");
                }

                DownloadPresenterImpl downloadPresenter = new DownloadPresenterImpl();
                // The file name given here must match the one passed to installApk, which looks
                // for the file under GJConstant.APP_MUSIC.
                downloadPresenter.download(info.url, "瑞儿美健康.apk", new UIProgressListener() {
                    @Override
                    public void onUIProgress(long bytesRead, long contentLength, boolean done, Object tag) {
                        // done marks completion; otherwise bytesRead and contentLength update the
                        // dialog's progress.
                        if (done) {
                            // Dismisses the dialog even if the activity state has already been
                            // saved, where a plain dismiss would throw.
                            mProgressDialog.dismissAllowingStateLoss();
                            installApk("瑞儿美健康.apk");
                        } else {
                            mProgressDialog.onProgressChange(bytesRead, contentLength);
                        }
                    }

                    @Override
                    public void onFailed(Object tag) {
                        mProgressDialog.dismissAllowingStateLoss();
                        activity.showToast("下载失败");
                    }
                });
            } catch (Exception e) {
                // Any exception from showing the dialog or starting the download is only printed.
                e.printStackTrace();
            }
        } else {
            UIHelper.showToast(activity, "SD卡不存在");
        }
    }

    /**
     * Opens the system package installer on the downloaded APK.
     */
    private void installApk(String apkName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(GJConstant.APP_MUSIC + File.separator + apkName);
        // 判断版本是否低于7.0
        if (Build.VERSION.SDK_INT < 24) {
            // 生成文件的uri
            Uri uri = Uri.fromFile(file);
            // 调用setFlags()方法表示我们要给这个意图添加一个标记
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // 7.0及以上通过FileProvider提供文件uri并授予读取权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus .fileprovider and must match a provider
            // declared for this app. The file must also lie in a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            Uri apkURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
        }
        // Added on both branches. On API 24 and above it joins the read grant, because the
        // setFlags call there replaced any earlier flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


}
