/*
 * Shows one shop's detail page. It loads the shop using the id and type passed in the launching
 * intent's bundle, then fills the header, text fields, image banner and disclaimer list from the
 * response. From there the user can sign up for today, view images full screen, see a distance to
 * the shop and pick an installed map app for navigation. The single GetShopDetailRequest built in
 * initPresenter is shared by the detail fetch and the sign-up call, so both target the same shop.
 * The sign-up button's enabled state is driven by is_sign, is_read and isCheck together, while
 * distance comes from the app-wide current point or, when that is missing, from a permission check
 * and the location client.
 */
package com.lorlaro.sport.modules.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.banner.XBanner;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.fragment.DialogFragmentBindPhone;
import com.lorlaro.sport.modules.health.fragment.DialogFragmentMianZe;
import com.lorlaro.sport.modules.health.iview.ShopDetailView;
import com.lorlaro.sport.modules.health.iview.SignUpResponse;
import com.lorlaro.sport.modules.health.iview.SignUpView;
import com.lorlaro.sport.modules.health.presenter.GetHealthShopDetailPresenter;
import com.lorlaro.sport.modules.health.presenter.SignUpPresenter;
import com.lorlaro.sport.modules.health.request.GetShopDetailRequest;
import com.lorlaro.sport.modules.health.response.GetShopDetailResponse;
import com.lorlaro.sport.modules.health.weight.HeadZoomScrollView;
import com.lorlaro.sport.utils.AMapLocationUtil;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.MapNaviUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks of both presenters plus the dialog button and location listener
 * interfaces; the dialog OK/cancel callbacks and the plain location callbacks have empty bodies.
 */
public class ShopDetailActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener,
        AMapLocationUtil.AmapListener, ShopDetailView, SignUpView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.iv_door_img)
    ImageView iv_door_img;
    @BindView(R.id.banner_ad)
    XBanner adBanner;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.iv_daohang)
    ImageView iv_daohang;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_mianze)
    TextView tv_mianze;
    @BindView(R.id.head_zoom_view)
    HeadZoomScrollView head_zoom_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Whether the agreement check box is ticked; the check box handler flips it together with the
     * sign-up button's enabled state and the icon.
     */
    boolean isCheck = false;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.v_status)
    View v_status;

    /**
     * Receives the detail result through getShopDetailCallback or getShopDetailError, since this
     * activity is passed in as its view.
     */
    GetHealthShopDetailPresenter shopDetailPresenter;
    /**
     * Read from the intent bundle in initData, defaulting to 0 when a key is absent, and copied
     * into request.
     */
    int shop_id, shop_type;

    /**
     * Created in initPresenter and reused for both getShopDetail and signUp, so any field set on
     * it reaches both calls.
     */
    GetShopDetailRequest request;
    /**
     * Holds at most the door image URL; it is given to the full-screen browser when the header
     * image is tapped, always at position 0.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Environment image URLs only; unlike list it never receives the empty placeholder, and it is
     * the list handed to the browser on banner taps.
     */
    ArrayList<String> imageList2 = new ArrayList<>();
    /**
     * Disclaimer lines from the response, passed to the disclaimer dialog every time it is shown.
     */
    ArrayList<String> mianzeList = new ArrayList<>();

    /**
     * Two fixed decimals for kilometre distances, e.g. 2345.6 m divided by 1000 becomes "2.35".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Shop coordinates parsed from the response; they stay 0 until the detail arrives and feed
     * both distance and navigation.
     */
    double latitude = 0;
    double longitude = 0;
    String addressName = "";

    /**
     * Request code that ties onRequestPermissionsResult back to the location permission request.
     */
    private final int GET_LOCATION_PERMISSION_REQUEST = 1101;
    SignUpPresenter signPresenter;
    /**
     * 0 means not signed up today, any other value means signed up; set from the response and to 1
     * after a successful sign-up.
     */
    int is_sign = 0;
    /**
     * Becomes true once the disclaimer dialog is opened and is never reset; the check box refuses
     * to toggle until then.
     */
    boolean is_read = false;
    DialogFragmentMianZe mianZeDialog;
    DialogFragmentBindPhone bindPhoneDialog;
    /**
     * Backing data for the banner and its page counter; created in initData and refilled in the
     * detail callback.
     */
    List<String> list;

    @Override
    protected void initEvent() {
        head_zoom_view.setOnScrollListener(new HeadZoomScrollView.OnScrollListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                Log.e("onScroll", "scrollY" + t + "   oldScrollY:" + oldt);
                // Header fades in with scrolling: alpha is scrollY/256, so 0 at the top, 0.5 at
                // 128 px and fully opaque at 256 px.
                rl_top_bg.setAlpha(t / 256f);
                iv_back.setAlpha(t / 256f);
                title.setAlpha(t / 256f);
            }
        });

        iv_door_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPop(ShopDetailActivity.this, iv_door_img, imageList, 0);
            }
        });

        // Registers this activity on the shared location helper so its AmapListener callbacks
        // reach this screen; onDestroy stops the helper.
        AMapLocationUtil.getInstance().setAmapListener(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up needs a bound phone number that passes isTelNumber, otherwise the
                // bind-phone dialog is shown instead of calling the server; the request sent is
                // the one filled in initData.
                if (StringUtils.isTelNumber(AppContext.getInstance().getLoginInfoFromDb().bind_phone)) {
                    showProgress();
                    signPresenter.signUp(request);
                } else {
                    showCancleDialog("bindPhone", "绑定手机号");
                }
            }
        });

        tv_mianze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the disclaimer is what unlocks the check box handled below.
                is_read = true;
                showmianZeDialog("mianze", "免责声明");
            }
        });

        iv_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDaohangDialog();
            }
        });

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already signed up today this only keeps the button disabled and shows a
                // toast; otherwise toggling requires is_read, and each toggle updates isCheck, the
                // button and the icon together.
                if (is_sign == 1) {
                    tv_sign_up.setEnabled(false);
                    showToast("今日已报名");
                } else {
                    if (is_read) {
                        if (isCheck) {
                            isCheck = false;
                            tv_sign_up.setEnabled(false);
                            iv_check.setImageResource(R.mipmap.image_shop_detail_no_check);
                        } else {
                            isCheck = true;
                            tv_sign_up.setEnabled(true);
                            iv_check.setImageResource(R.mipmap.image_shop_detail_check);
                        }
                    } else {
                        showToast("请先阅读免责声明");
                    }
                }
            }
        });

        adBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counter is 1-based, so selecting position 2 of 5 images shows "3/5".
                tv_index.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens the browser on the environment images at the tapped position, animating
                // from the header image view.
                gotoPop(ShopDetailActivity.this, iv_door_img, imageList2, position);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a bundle under "bundle"; missing ints default to 0.
        shop_id = getIntent().getBundleExtra("bundle").getInt("shop_id", 0);
        shop_type = getIntent().getBundleExtra("bundle").getInt("shop_type", 0);
        // Writes into request, which relies on initPresenter having already created it.
        request.shop_id = shop_id;
        request.type = shop_type;
        list = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    public void onCLickOk(String tag) {

    }

    @Override
    public void onClickCancle(String tag) {

    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and up the status-bar spacer takes the status bar height and the top bar adds
        // 40 dp below it; older versions hide the spacer.
        if (Build.VERSION.SDK_INT >= 18) {
            //设置标题栏高度与状态栏等高
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            rl_top_bg.getLayoutParams().height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dp2px(this, 40);
        } else {
            v_status.setVisibility(View.GONE);
        }
        // Header starts fully transparent, matching scroll position 0 in the scroll listener.
        rl_top_bg.setAlpha(0);
        iv_back.setAlpha(0);
        title.setAlpha(0);
        showProgress();
        // Starts the detail fetch with the request filled in initData; both the callback and the
        // error path hide the progress shown just above.
        shopDetailPresenter.getShopDetail(request);
        head_zoom_view.setZoomView(iv_door_img);
        head_zoom_view.setLl_content(ll_content);
    }

    /**
     * Creates the bind-phone dialog once and reuses it; listeners, tag and the non-cancelable flag
     * are set only on first creation, while the message is set on every call.
     */
    private void showCancleDialog(String tag, String message) {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new DialogFragmentBindPhone();
            bindPhoneDialog.setOnClickCancleListener(this);
            bindPhoneDialog.setOnClickOkListener(this);
            bindPhoneDialog.setTag(tag);
            bindPhoneDialog.setCancelable(false);
        }
        bindPhoneDialog.setMessage(message);
        DialogHelp.showSpecifiedFragmentDialog(bindPhoneDialog, fragmentManager, tag);
    }

    /**
     * Same single-instance pattern as showCancleDialog, and it also passes the current disclaimer
     * list on every call so lines loaded later still reach the dialog.
     */
    private void showmianZeDialog(String tag, String message) {
        if (mianZeDialog == null) {
            mianZeDialog = new DialogFragmentMianZe();
            mianZeDialog.setOnClickCancleListener(this);
            mianZeDialog.setOnClickOkListener(this);
            mianZeDialog.setTag(tag);
            mianZeDialog.setCancelable(false);
        }
        mianZeDialog.setMessage(message);
        mianZeDialog.setAdapter(mianzeList);
        DialogHelp.showSpecifiedFragmentDialog(mianZeDialog, fragmentManager, tag);
    }

    @Override
    public void initPresenter() {
        // Creates both presenters and the shared request; request must exist before initData and
        // initView touch it.
        shopDetailPresenter = new GetHealthShopDetailPresenter(this);
        request = new GetShopDetailRequest();
        signPresenter = new SignUpPresenter(this);
    }

    @Override
    public void getLocation(String tag) {

    }

    @Override
    public void getLocationError(String tag) {

    }

    /**
     * Distance from the given point to the shop: above 1000 it shows kilometres with two decimals,
     * otherwise raw metres, e.g. 2345.6 gives "2.35km", 850.5 gives "850.5m" and exactly 1000
     * stays "1000.0m".
     */
    @Override
    public void getPOILocation(String uid, LatLng lat) {
        double distance = DistanceUtil.getDistance(lat, new LatLng(latitude, longitude));
        if (distance > 1000) {
            String result = df.format(distance / 1000) + "km";
            tv_distance.setText(result);
        } else {
            tv_distance.setText(distance + "m");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared location helper that gotoLocation initialises and starts.
        AMapLocationUtil.getInstance().stop();
    }

    public void gotoLocation() {
        AMapLocationUtil.getInstance().initClient(this);
        AMapLocationUtil.getInstance().start();
    }

    /**
     * 获取系统定位相关权限
     */
    private void getLocationPermissions() {
        // On API 23 and up, locating starts at once only if both coarse and fine location are
        // granted; otherwise both are requested and the answer comes back in
        // onRequestPermissionsResult, while older versions start directly.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int checkCoarseLocationElemePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkFineLocationElemePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkCoarseLocationElemePermission == PackageManager.PERMISSION_GRANTED
                    && checkFineLocationElemePermission == PackageManager.PERMISSION_GRANTED) {
                gotoLocation();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        GET_LOCATION_PERMISSION_REQUEST);
            }
        } else {
            gotoLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_LOCATION_PERMISSION_REQUEST) {
            // Only the first result, the coarse permission in request order, decides whether
            // locating starts; any other outcome shows a toast pointing to settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoLocation();
            } else {
                Toast.makeText(this, "没有读取位置权限,请到设置->应用管理 添加本应用的相关权限", android.widget.Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void getShopDetailCallback(GetShopDetailResponse data) {
        hideProgress();
        // A non-zero code shows the server message; a zero code with missing data or info leaves
        // the screen unchanged.
        if (data.code == 0) {
            if (data.getData() != null && data.getData().getInfo() != null) {
                // Any parsed value other than 0 shows the signed-up label and the unchecked icon.
                is_sign = StringUtils.parseInt(data.getData().getIs_sign());
                if (is_sign == 0) {
                    tv_sign_up.setText("预约报名");
                } else {
                    tv_sign_up.setText("今日已报名");
                    iv_check.setImageResource(R.mipmap.image_shop_detail_no_check);
                }
                // Both image lists are cleared before refilling so a repeated callback does not
                // duplicate entries.
                imageList.clear();
                imageList2.clear();
                // The door image is loaded as a bitmap into the header and also kept as the only
                // entry of imageList for the full-screen viewer.
                if (data.getData().getInfo().getDoor_img() != null) {
                    Glide.with(ShopDetailActivity.this)
                            .load(data.getData().getInfo().getDoor_img())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.image_gj_loading)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    iv_door_img.setImageBitmap(resource);
                                }
                            });
                    imageList.add(data.getData().getInfo().getDoor_img());
                }
                // The disclaimer list is replaced only when the response carries one; a null keeps
                // the previous lines.
                if (data.getData().getInfo().getDisclaimer() != null) {
                    mianzeList.clear();
                    mianzeList.addAll(data.getData().getInfo().getDisclaimer());
                }
                // Coordinates arrive as strings and are parsed once here for both distance and
                // navigation.
                latitude = StringUtils.parseDouble(data.getData().getInfo().getLatitude());
                longitude = StringUtils.parseDouble(data.getData().getInfo().getLongitude());
                // Each text field is written only when its response value is non-empty, so
                // otherwise the current text stays.
                if (!StringUtils.isEmpty(data.getData().getInfo().getAddr())) {
                    addressName = data.getData().getInfo().getAddr();
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getName())) {
                    tv_shop_name.setText(data.getData().getInfo().getName());
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getOpen_time())) {
                    tv_open_time.setText("营业时间：" + data.getData().getInfo().getOpen_time());
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getMobile())) {
                    tv_mobile.setText(data.getData().getInfo().getMobile());
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getAddr())) {
                    tv_addr.setText(data.getData().getInfo().getAddr());
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getDescription())) {
                    tv_description.setText(data.getData().getInfo().getDescription());
                }
                if (!StringUtils.isEmpty(data.getData().getInfo().getType_name())) {
                    tv_type.setText(data.getData().getInfo().getType_name());
                }
                list.clear();

                // With environment images the banner and counter use them; with none, a single
                // empty entry keeps the banner at one page and the counter at "1/1".
                if (data.getData().getInfo().getEnvironment_img() != null && data.getData().getInfo().getEnvironment_img().size() > 0) {
                    imageList2.addAll(data.getData().getInfo().getEnvironment_img());
                    list.addAll(data.getData().getInfo().getEnvironment_img());
                    tv_index.setText("1/" + list.size());
                } else {
                    list.add("");
                    tv_index.setText("1/1");
                }
                adBanner.setImageHeight(DisplayUtil.dp2px(this, 145));
                adBanner.setData(R.layout.item_shop_detail_image, list, null);
                // Each banner page loads list.get(position) as a bitmap into its own ImageView;
                // image is final so the Glide target can set it once loading finishes.
                adBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        final ImageView image = (ImageView) view.findViewById(R.id.ad_image_view);
                        Glide.with(ShopDetailActivity.this)
                                .load(list.get(position))
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.image_gj_loading)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        image.setImageBitmap(resource);
                                    }
                                });
                    }
                });
                adBanner.setPointsIsVisible(false);
                //计算距离
                if (AppContext.getInstance().getCurPoint() == null) {
                    getLocationPermissions();
                } else {
                    LatLng lat = new LatLng(this.latitude, this.longitude);
                    double distance = DistanceUtil.getDistance(AppContext.getInstance().getCurPoint(), lat);
                    if (distance > 1000) {
                        String result = df.format(distance / 1000) + "km";
                        tv_distance.setText(result);
                    } else {
                        tv_distance.setText(distance + "m");
                    }
                }
            }
        } else {
            showToast(data.msg);
        }
    }

    @Override
    public void getShopDetailError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Opens the full-screen browser on imageList starting at position, with a numeric indicator,
     * portrait orientation and the Glide-backed engine, animating from imageView.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imageList)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }

    @Override
    public void signUpCallback(SignUpResponse data) {
        hideProgress();
        // On success the screen matches the signed-up branch of the detail callback: is_sign
        // becomes 1, the button is disabled and the icon reset, so later check box taps only show
        // the already-signed-up toast.
        if (data.code == 0) {
            showRightToast("报名成功");
            is_sign = 1;
            tv_sign_up.setText("今日已报名");
            tv_sign_up.setEnabled(false);
            iv_check.setImageResource(R.mipmap.image_shop_detail_no_check);
        } else {
            showToast(data.msg);
        }
    }

    @Override
    public void signUpError() {
        // Only hides progress; no message is shown for a failed sign-up call.
        hideProgress();
    }

    /**
     * Labels of installed map apps, rebuilt on each showDaohangDialog call; the dialog item
     * handler reads this field at click time.
     */
    ArrayList<String> maps;
    /**
     * Built on the first showDaohangDialog call and reused afterwards.
     */
    AlertDialog.Builder builder;

    public void showDaohangDialog() {
        // One label is added per installed map app package, checked in a fixed order; with none
        // installed a toast asks to install one and no dialog appears.
        maps = new ArrayList<>();
        //先判断是否有安装地图App
        if (MapNaviUtils.checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            maps.add("高德地图");
        }
        if (MapNaviUtils.checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            maps.add("百度地图");
        }
        if (MapNaviUtils.checkMapAppsIsExist(this, "com.tencent.map")) {
            maps.add("腾讯地图");
        }
        if (maps.size() <= 0) {
            Toast.makeText(this, "请安装地图应用(高德、百度、腾讯)", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        // Copies the labels into the array that setItems takes.
        String[] mStringItems = new String[maps.size()];
        for (int i = 0; i < maps.size(); i++) {
            mStringItems[i] = maps.get(i);
        }
        // Items and the click handler are attached only when the builder is first created; the
        // handler matches the chosen label and opens that app with the shop's coordinates and
        // address.
        if (builder == null) {
            //对话框
            builder = new AlertDialog.Builder(this);
            builder.setItems(mStringItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (maps.get(which).equals("高德地图")) {
                        MapNaviUtils.openGaoDeMap(ShopDetailActivity.this, latitude, longitude, addressName);
                    } else if (maps.get(which).equals("百度地图")) {
                        MapNaviUtils.openBaiduMap(ShopDetailActivity.this, latitude, longitude, addressName);
                    } else if (maps.get(which).equals("腾讯地图")) {
                        MapNaviUtils.openTencent(ShopDetailActivity.this, latitude, longitude, addressName);
                    }
                }
            });
            // This button has a null listener, so it only closes the dialog.
            builder.setPositiveButton("取消", null);
        }
        builder.show();
    }
}
