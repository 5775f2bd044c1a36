/*
 * Connects the many view fields of a HomeRevisionFragment to views found under one root view, and
 * clears them again when they are no longer needed. The constructor runs once for each inflated
 * layout: it finds every view by its resource id and writes it directly into the fragment's
 * fields. unbind later sets those same fields back to null. The binding object's only state is the
 * fragment reference, which it keeps between the two calls and drops in unbind, so the calls must
 * come in that order and unbind only once. A field added to the constructor needs a matching clear
 * in unbind, or the fragment keeps holding that view after unbinding.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.FilterRelativeLayout;
import com.lorlaro.sport.common.views.HomeHeadImageView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.banner.XBanner;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and release the bindings
 * through that interface alone.
 */
public class HomeRevisionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which
   * uses null here to mark the bindings as already cleared.
   */
  private HomeRevisionFragment target;

  /**
   * Every lookup below is a required one, so source must contain a view for each listed id. If one
   * is missing, ButterKnife throws and construction stops partway, with only the fields above the
   * failing line already assigned.
   */
  public HomeRevisionFragment_ViewBinding(HomeRevisionFragment target, View source) {
    this.target = target;

    // Each call searches source for the id, casts the match to the given class and stores it. The
    // quoted text names the field, so a failure message points at the right line. A view of a
    // different kind under the id also fails, so changing a widget type in the layout means
    // changing the class argument here too.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", HomeHeadImageView.class);
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.view_flipper_music = Utils.findRequiredViewAsType(source, R.id.view_flipper_music, "field 'view_flipper_music'", ViewFlipper.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_day_yundong_2 = Utils.findRequiredViewAsType(source, R.id.tv_day_yundong_2, "field 'tv_day_yundong_2'", TextView.class);
    target.tv_tijiain_xuexiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiain_xuexiao, "field 'tv_tijiain_xuexiao'", TextView.class);
    target.tv_change_music = Utils.findRequiredViewAsType(source, R.id.tv_change_music, "field 'tv_change_music'", TextView.class);
    target.tv_heart_health_tag = Utils.findRequiredViewAsType(source, R.id.tv_heart_health_tag, "field 'tv_heart_health_tag'", TextView.class);
    // The refresh layout and the scroll view are bound like the plain widgets. Nothing here links
    // them, so any relation between the two is set up by the fragment itself.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_net_hint = Utils.findRequiredViewAsType(source, R.id.tv_net_hint, "field 'tv_net_hint'", TextView.class);
    // The field name and the layout id differ here (adBanner against banner_ad), so renaming
    // either one means changing this line as well. The same holds for iv_dun bound to iv_2,
    // mTablayout to tab_layout and rlXlkp to rl_xlkp.
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'adBanner'", XBanner.class);
    target.tv_no_read = Utils.findRequiredViewAsType(source, R.id.tv_no_read, "field 'tv_no_read'", TextView.class);
    // Three lookups in a row use the same MyListView class. Swapping their ids would still pass
    // the type check and would bind each field to the other list.
    target.lv_read_good = Utils.findRequiredViewAsType(source, R.id.lv_read_good, "field 'lv_read_good'", MyListView.class);
    target.lv_zixun = Utils.findRequiredViewAsType(source, R.id.lv_zixun, "field 'lv_zixun'", MyListView.class);
    target.list_music = Utils.findRequiredViewAsType(source, R.id.list_music, "field 'list_music'", MyListView.class);
    target.rl_baike = Utils.findRequiredViewAsType(source, R.id.rl_baike, "field 'rl_baike'", RelativeLayout.class);
    target.rl_physical_train = Utils.findRequiredViewAsType(source, R.id.rl_physical_train, "field 'rl_physical_train'", RelativeLayout.class);
    target.rl_hh_assess = Utils.findRequiredViewAsType(source, R.id.rl_hh_assess, "field 'rl_hh_assess'", RelativeLayout.class);
    target.rlXinliWenjuan = Utils.findRequiredViewAsType(source, R.id.rlXinliWenjuan, "field 'rlXinliWenjuan'", RelativeLayout.class);
    target.tvXinliName = Utils.findRequiredViewAsType(source, R.id.tvXinliName, "field 'tvXinliName'", TextView.class);
    target.tvXinliName2 = Utils.findRequiredViewAsType(source, R.id.tvXinliName2, "field 'tvXinliName2'", TextView.class);
    target.img_more_read = Utils.findRequiredViewAsType(source, R.id.img_more_read, "field 'img_more_read'", FrameLayout.class);
    target.ll_look_jizhu_result = Utils.findRequiredViewAsType(source, R.id.ll_look_jizhu_result, "field 'll_look_jizhu_result'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // Unlike the other lookups, this one does no cast. Any kind of view with this id is accepted,
    // and the field receives it typed only as View.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_health_status = Utils.findRequiredViewAsType(source, R.id.tv_health_status, "field 'tv_health_status'", TextView.class);
    target.tv_num_renwu = Utils.findRequiredViewAsType(source, R.id.tv_num_renwu, "field 'tv_num_renwu'", TextView.class);
    target.fl_renwu_num = Utils.findRequiredViewAsType(source, R.id.fl_renwu_num, "field 'fl_renwu_num'", FrameLayout.class);
    // Two ViewPagers are bound one after the other and differ only by id, so both ids must exist
    // in the layout for binding to succeed.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.pager_renwu = Utils.findRequiredViewAsType(source, R.id.pager_renwu, "field 'pager_renwu'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.xunlian_list = Utils.findRequiredViewAsType(source, R.id.xunlian_list, "field 'xunlian_list'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rl_tijian = Utils.findRequiredViewAsType(source, R.id.rl_tijian, "field 'rl_tijian'", RelativeLayout.class);
    target.rl_no_pinggu_result = Utils.findRequiredViewAsType(source, R.id.rl_no_pinggu_result, "field 'rl_no_pinggu_result'", RelativeLayout.class);
    target.rl_has_jizhu_result = Utils.findRequiredViewAsType(source, R.id.rl_has_jizhu_result, "field 'rl_has_jizhu_result'", RelativeLayout.class);
    target.tv_fengxian_num = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_num, "field 'tv_fengxian_num'", TextView.class);
    target.tv_goto_kangfu = Utils.findRequiredViewAsType(source, R.id.tv_goto_kangfu, "field 'tv_goto_kangfu'", TextView.class);
    target.tv_jizhu_result = Utils.findRequiredViewAsType(source, R.id.tv_jizhu_result, "field 'tv_jizhu_result'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_dun = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_dun'", ImageView.class);
    target.ll_jiankang = Utils.findRequiredViewAsType(source, R.id.ll_jiankang, "field 'll_jiankang'", LinearLayout.class);
    target.iv_jiankang = Utils.findRequiredViewAsType(source, R.id.iv_jiankang, "field 'iv_jiankang'", ImageView.class);
    target.rl_animation = Utils.findRequiredViewAsType(source, R.id.rl_animation, "field 'rl_animation'", FrameLayout.class);
    target.rl_relax = Utils.findRequiredViewAsType(source, R.id.rl_relax, "field 'rl_relax'", RelativeLayout.class);
    target.rl_genzong = Utils.findRequiredViewAsType(source, R.id.rl_genzong, "field 'rl_genzong'", RelativeLayout.class);
    target.rl_health_yida = Utils.findRequiredViewAsType(source, R.id.rl_health_yida, "field 'rl_health_yida'", RelativeLayout.class);
    target.rl_health_wenda = Utils.findRequiredViewAsType(source, R.id.rl_health_wenda, "field 'rl_health_wenda'", RelativeLayout.class);
    target.rl_wenda = Utils.findRequiredViewAsType(source, R.id.rl_wenda, "field 'rl_wenda'", RelativeLayout.class);
    target.rl_yundong = Utils.findRequiredViewAsType(source, R.id.rl_yundong, "field 'rl_yundong'", RelativeLayout.class);
    target.ll_qiandao = Utils.findRequiredViewAsType(source, R.id.ll_qiandao, "field 'll_qiandao'", LinearLayout.class);
    target.img_more_zixun = Utils.findRequiredViewAsType(source, R.id.img_more_zixun, "field 'img_more_zixun'", FrameLayout.class);
    // Here and in the next three lines the field name prefix does not match the bound class. These
    // views are looked up as LinearLayout, and the class argument, not the name, decides what the
    // layout must hold under each id.
    target.rl_dangan = Utils.findRequiredViewAsType(source, R.id.rl_dangan, "field 'rl_dangan'", LinearLayout.class);
    target.rl_jianyi = Utils.findRequiredViewAsType(source, R.id.rl_jianyi, "field 'rl_jianyi'", LinearLayout.class);
    target.rl_yuce = Utils.findRequiredViewAsType(source, R.id.rl_yuce, "field 'rl_yuce'", LinearLayout.class);
    target.rl_jiance = Utils.findRequiredViewAsType(source, R.id.rl_jiance, "field 'rl_jiance'", LinearLayout.class);
    target.rl_queqin = Utils.findRequiredViewAsType(source, R.id.rl_queqin, "field 'rl_queqin'", RelativeLayout.class);
    target.ll_renwu_from_school = Utils.findRequiredViewAsType(source, R.id.ll_renwu_from_school, "field 'll_renwu_from_school'", RelativeLayout.class);
    target.jkjc_red_num = Utils.findRequiredViewAsType(source, R.id.jkjc_red_num, "field 'jkjc_red_num'", ImageView.class);
    target.iv_p_1 = Utils.findRequiredViewAsType(source, R.id.iv_p_1, "field 'iv_p_1'", ImageView.class);
    target.iv_p_2 = Utils.findRequiredViewAsType(source, R.id.iv_p_2, "field 'iv_p_2'", ImageView.class);
    target.tv_p_3 = Utils.findRequiredViewAsType(source, R.id.tv_p_3, "field 'tv_p_3'", TextView.class);
    target.tv_p_4 = Utils.findRequiredViewAsType(source, R.id.tv_p_4, "field 'tv_p_4'", TextView.class);
    // FilterRelativeLayout is one of the project's own view classes. The cast checks only that the
    // found view is that class or a subclass of it.
    target.rlXlkp = Utils.findRequiredViewAsType(source, R.id.rl_xlkp, "field 'rlXlkp'", FilterRelativeLayout.class);
    target.ll_kq = Utils.findRequiredViewAsType(source, R.id.ll_kq, "field 'll_kq'", LinearLayout.class);
    target.rl_home_kq = Utils.findRequiredViewAsType(source, R.id.rl_home_kq, "field 'rl_home_kq'", RelativeLayout.class);
    target.ll_home_kq_1 = Utils.findRequiredViewAsType(source, R.id.ll_home_kq_1, "field 'll_home_kq_1'", LinearLayout.class);
    target.rl_home_kq_2 = Utils.findRequiredViewAsType(source, R.id.rl_home_kq_2, "field 'rl_home_kq_2'", RelativeLayout.class);
    target.ll_look_kq_result = Utils.findRequiredViewAsType(source, R.id.ll_look_kq_result, "field 'll_look_kq_result'", LinearLayout.class);
    target.tv_home_kq_total = Utils.findRequiredViewAsType(source, R.id.tv_home_kq_total, "field 'tv_home_kq_total'", TextView.class);
    target.tv_kq_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_kq_abnormal, "field 'tv_kq_abnormal'", TextView.class);
    target.tv_kq_abnormal_num = Utils.findRequiredViewAsType(source, R.id.tv_kq_abnormal_num, "field 'tv_kq_abnormal_num'", TextView.class);
    target.rl_sport_from_school = Utils.findRequiredViewAsType(source, R.id.rl_sport_from_school, "field 'rl_sport_from_school'", RelativeLayout.class);
    target.rl_sport = Utils.findRequiredViewAsType(source, R.id.rl_sport, "field 'rl_sport'", RelativeLayout.class);
    target.rl_sport_person = Utils.findRequiredViewAsType(source, R.id.rl_sport_person, "field 'rl_sport_person'", RelativeLayout.class);
    target.tv_sport_num = Utils.findRequiredViewAsType(source, R.id.tv_sport_num, "field 'tv_sport_num'", TextView.class);
    target.fl_sport_num = Utils.findRequiredViewAsType(source, R.id.fl_sport_num, "field 'fl_sport_num'", FrameLayout.class);
    target.tv_sport_title = Utils.findRequiredViewAsType(source, R.id.tv_sport_title, "field 'tv_sport_title'", TextView.class);
    target.tv_sport_time = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tv_sport_time'", TextView.class);
    target.tv_sport_status = Utils.findRequiredViewAsType(source, R.id.tv_sport_status, "field 'tv_sport_status'", TextView.class);
    target.rl_yljg_report = Utils.findRequiredViewAsType(source, R.id.rl_yljg_report, "field 'rl_yljg_report'", RelativeLayout.class);
    // This is the last lookup. The order of the lines does not affect the result, because each
    // field is filled independently from source.
    target.ll_archives = Utils.findRequiredViewAsType(source, R.id.ll_archives, "field 'll_archives'", LinearLayout.class);
  }

  /**
   * Releases the view references this binding gave the fragment, so the fragment no longer holds
   * them once its view hierarchy is torn down, even if the fragment object itself lives on.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local first, because the field is cleared two lines down and the
    // clears below still need it.
    HomeRevisionFragment target = this.target;
    // A null field means unbind has already run, so a second call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here also ends this binding object's hold on the fragment.
    this.target = null;

    // Each field set in the constructor is reset to null in the same order. A field added to the
    // constructor but left out of this list would keep its view after unbinding.
    target.photo = null;
    target.view_flipper = null;
    target.view_flipper_music = null;
    target.tv_username = null;
    target.tv_day_yundong_2 = null;
    target.tv_tijiain_xuexiao = null;
    target.tv_change_music = null;
    target.tv_heart_health_tag = null;
    target.swipe_layout = null;
    target.scrollView = null;
    target.tv_net_hint = null;
    target.adBanner = null;
    target.tv_no_read = null;
    target.lv_read_good = null;
    target.lv_zixun = null;
    target.list_music = null;
    target.rl_baike = null;
    target.rl_physical_train = null;
    target.rl_hh_assess = null;
    target.rlXinliWenjuan = null;
    target.tvXinliName = null;
    target.tvXinliName2 = null;
    target.img_more_read = null;
    target.ll_look_jizhu_result = null;
    target.tv_city = null;
    target.view_status = null;
    target.tv_health_status = null;
    target.tv_num_renwu = null;
    target.fl_renwu_num = null;
    target.view_pager = null;
    target.pager_renwu = null;
    target.mTablayout = null;
    target.xunlian_list = null;
    target.iv_close = null;
    target.rl_tijian = null;
    target.rl_no_pinggu_result = null;
    target.rl_has_jizhu_result = null;
    target.tv_fengxian_num = null;
    target.tv_goto_kangfu = null;
    target.tv_jizhu_result = null;
    target.iv_1 = null;
    target.iv_dun = null;
    target.ll_jiankang = null;
    target.iv_jiankang = null;
    target.rl_animation = null;
    target.rl_relax = null;
    target.rl_genzong = null;
    target.rl_health_yida = null;
    target.rl_health_wenda = null;
    target.rl_wenda = null;
    target.rl_yundong = null;
    target.ll_qiandao = null;
    target.img_more_zixun = null;
    target.rl_dangan = null;
    target.rl_jianyi = null;
    target.rl_yuce = null;
    target.rl_jiance = null;
    target.rl_queqin = null;
    target.ll_renwu_from_school = null;
    target.jkjc_red_num = null;
    target.iv_p_1 = null;
    target.iv_p_2 = null;
    target.tv_p_3 = null;
    target.tv_p_4 = null;
    target.rlXlkp = null;
    target.ll_kq = null;
    target.rl_home_kq = null;
    target.ll_home_kq_1 = null;
    target.rl_home_kq_2 = null;
    target.ll_look_kq_result = null;
    target.tv_home_kq_total = null;
    target.tv_kq_abnormal = null;
    target.tv_kq_abnormal_num = null;
    target.rl_sport_from_school = null;
    target.rl_sport = null;
    target.rl_sport_person = null;
    target.tv_sport_num = null;
    target.fl_sport_num = null;
    target.tv_sport_title = null;
    target.tv_sport_time = null;
    target.tv_sport_status = null;
    target.rl_yljg_report = null;
    // After this line the cleared fields read null, so fragment code that runs after unbind and
    // touches one of them gets null instead of a view.
    target.ll_archives = null;
  }
}
