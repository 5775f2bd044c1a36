/*
 * Looks up the detail screen's views in a root view and stores each one in a field of the given
 * ShopDetailActivity, using ButterKnife's required-view helpers. The one-argument constructor uses
 * the activity window's decor view as that root, and the two-argument constructor does the
 * lookups. unbind() later sets every one of those fields back to null so the views can be
 * released. An instance can unbind only once, because the target reference is cleared on the first
 * call and checked on the next.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.banner.XBanner;
import com.lorlaro.sport.modules.health.weight.HeadZoomScrollView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object calls unbind() when the
 * activity's views are no longer needed.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled in; null means unbind() has already run.
     */
    private ShopDetailActivity target;

    /**
     * Delegates to the two-argument constructor with the decor view as root, so the lookups search
     * the activity's whole view hierarchy.
     */
    public ShopDetailActivity_ViewBinding(ShopDetailActivity shopDetailActivity) {
        this(shopDetailActivity, shopDetailActivity.getWindow().getDecorView());
    }

    /**
     * Each Utils lookup throws if the id is absent under the root or the view is not of the
     * requested class, and the quoted "field '...'" text names the field in that error. Fields are
     * assigned in order, so a failure partway through leaves the earlier ones already set.
     */
    public ShopDetailActivity_ViewBinding(ShopDetailActivity shopDetailActivity, View view) {
        this.target = shopDetailActivity;
        shopDetailActivity.head_zoom_view = Utils.findRequiredViewAsType(view, R.id.head_zoom_view, "field 'head_zoom_view'", HeadZoomScrollView.class);
        shopDetailActivity.ll_content = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // Bound with findRequiredView rather than findRequiredViewAsType because the field is a
        // plain View and needs no cast.
        shopDetailActivity.v_status = Utils.findRequiredView(view, R.id.v_status, "field 'v_status'");
        shopDetailActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        shopDetailActivity.iv_daohang = Utils.findRequiredViewAsType(view, R.id.iv_daohang, "field 'iv_daohang'", ImageView.class);
        shopDetailActivity.iv_door_img = Utils.findRequiredViewAsType(view, R.id.iv_door_img, "field 'iv_door_img'", ImageView.class);
        shopDetailActivity.iv_check = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
        shopDetailActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        shopDetailActivity.tv_sign_up = Utils.findRequiredViewAsType(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
        shopDetailActivity.tv_mianze = Utils.findRequiredViewAsType(view, R.id.tv_mianze, "field 'tv_mianze'", TextView.class);
        shopDetailActivity.tv_distance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        shopDetailActivity.tv_index = Utils.findRequiredViewAsType(view, R.id.tv_index, "field 'tv_index'", TextView.class);
        shopDetailActivity.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        shopDetailActivity.tv_description = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tv_description'", TextView.class);
        shopDetailActivity.tv_addr = Utils.findRequiredViewAsType(view, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        shopDetailActivity.tv_mobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        shopDetailActivity.tv_open_time = Utils.findRequiredViewAsType(view, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
        shopDetailActivity.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        shopDetailActivity.rl_top_bg = Utils.findRequiredViewAsType(view, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
        // The field name and the layout id differ here: the view comes from R.id.banner_ad but
        // goes into adBanner.
        shopDetailActivity.adBanner = Utils.findRequiredViewAsType(view, R.id.banner_ad, "field 'adBanner'", XBanner.class);
    }

    /**
     * Sets every view field filled by the constructor back to null, so the activity no longer
     * holds its views after this call.
     */
    public void unbind() {
        ShopDetailActivity shopDetailActivity = this.target;
        if (shopDetailActivity != null) {
            // The target is cleared before the fields, so a second call finds null and falls
            // through to the exception below.
            this.target = null;
            shopDetailActivity.head_zoom_view = null;
            shopDetailActivity.ll_content = null;
            shopDetailActivity.v_status = null;
            shopDetailActivity.iv_back = null;
            shopDetailActivity.iv_daohang = null;
            shopDetailActivity.iv_door_img = null;
            shopDetailActivity.iv_check = null;
            shopDetailActivity.title = null;
            shopDetailActivity.tv_sign_up = null;
            shopDetailActivity.tv_mianze = null;
            shopDetailActivity.tv_distance = null;
            shopDetailActivity.tv_index = null;
            shopDetailActivity.tv_type = null;
            shopDetailActivity.tv_description = null;
            shopDetailActivity.tv_addr = null;
            shopDetailActivity.tv_mobile = null;
            shopDetailActivity.tv_open_time = null;
            shopDetailActivity.tv_shop_name = null;
            shopDetailActivity.rl_top_bg = null;
            shopDetailActivity.adBanner = null;
            return;
        }
        // Reached only when unbind() is called again on the same instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
