/*
 * Wires the view fields of VisionCheckActivity to views found by id in its layout, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root
 * and passes it to the two-argument constructor. That constructor looks up each id under the root
 * with Utils.findRequiredViewAsType, which throws if a view is missing or has a different class.
 * unbind may run only once after construction: it drops the held activity and nulls every field
 * the constructor set.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.device.view.RemoteControllerView;

import pl.droidsonroids.gif.GifImageView;

public class VisionCheckActivity_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; unbind detects a second call because this field is then null.
	 */
	private VisionCheckActivity target;

	/**
	 * The decor view covers the whole window, so the content view must already be set or the
	 * required lookups below throw.
	 */
	public VisionCheckActivity_ViewBinding(VisionCheckActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * The source must contain every id listed here. The quoted description strings only name the
	 * field in the exception raised for a missing or mistyped view.
	 */
	public VisionCheckActivity_ViewBinding(VisionCheckActivity target, View source) {
		this.target = target;

		target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
		target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
		target.rl_ready = Utils.findRequiredViewAsType(source, R.id.rl_ready, "field 'rl_ready'", RelativeLayout.class);
		target.rl_vision_controller = Utils.findRequiredViewAsType(source, R.id.rl_vision_controller, "field 'rl_vision_controller'", RelativeLayout.class);
		// The layout entry for rcv_view must be a RemoteControllerView or a subclass of it, or the
		// typed lookup fails.
		target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RemoteControllerView.class);
		target.tv_real_start = Utils.findRequiredViewAsType(source, R.id.tv_real_start, "field 'tv_real_start'", TextView.class);
		target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
		target.iv_right_eye = Utils.findRequiredViewAsType(source, R.id.iv_right_eye, "field 'iv_right_eye'", ImageView.class);
		target.iv_left_eye = Utils.findRequiredViewAsType(source, R.id.iv_left_eye, "field 'iv_left_eye'", ImageView.class);
		target.tv_right_eye_vision = Utils.findRequiredViewAsType(source, R.id.tv_right_eye_vision, "field 'tv_right_eye_vision'", TextView.class);
		target.tv_left_eye_vision = Utils.findRequiredViewAsType(source, R.id.tv_left_eye_vision, "field 'tv_left_eye_vision'", TextView.class);
		// Here the field name differs from the id: gifImageView is bound to gif_image_view, and
		// its type comes from the gif library, not the platform.
		target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageView'", GifImageView.class);
		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
		target.tv_vision_check_distance = Utils.findRequiredViewAsType(source, R.id.tv_vision_check_distance, "field 'tv_vision_check_distance'", TextView.class);
		target.rl_check_result = Utils.findRequiredViewAsType(source, R.id.rl_check_result, "field 'rl_check_result'", RelativeLayout.class);
		target.ll_vision_check = Utils.findRequiredViewAsType(source, R.id.ll_vision_check, "field 'll_vision_check'", LinearLayout.class);
		target.tv_lysl_left_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_left_value, "field 'tv_lysl_left_value'", TextView.class);
		target.tv_lysl_right_value = Utils.findRequiredViewAsType(source, R.id.tv_lysl_right_value, "field 'tv_lysl_right_value'", TextView.class);
		target.tv_djsl_left_value = Utils.findRequiredViewAsType(source, R.id.tv_djsl_left_value, "field 'tv_djsl_left_value'", TextView.class);
		target.tv_djsl_right_value = Utils.findRequiredViewAsType(source, R.id.tv_djsl_right_value, "field 'tv_djsl_right_value'", TextView.class);
		target.tv_vision_type = Utils.findRequiredViewAsType(source, R.id.tv_vision_type, "field 'tv_vision_type'", TextView.class);
		target.tv_djsl_vision = Utils.findRequiredViewAsType(source, R.id.tv_djsl_vision, "field 'tv_djsl_vision'", TextView.class);
		target.tv_achieve = Utils.findRequiredViewAsType(source, R.id.tv_achieve, "field 'tv_achieve'", TextView.class);
	}

	@Override
	public void unbind() {
		VisionCheckActivity target = this.target;
		// A repeated unbind throws instead of silently doing nothing, because the first call
		// already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The binding's own reference is cleared before the fields, so it stops holding the
		// activity; the local copy is still used below.
		this.target = null;

		// Every field assigned in the constructor is nulled here in the same order, so a field
		// added to one list must also be added to the other.
		target.toolbar_title = null;
		target.iv_setting = null;
		target.rl_ready = null;
		target.rl_vision_controller = null;
		target.rcv_view = null;
		target.tv_real_start = null;
		target.tv_times = null;
		target.iv_right_eye = null;
		target.iv_left_eye = null;
		target.tv_right_eye_vision = null;
		target.tv_left_eye_vision = null;
		target.gifImageView = null;
		target.tv_type = null;
		target.tv_vision_check_distance = null;
		target.rl_check_result = null;
		target.ll_vision_check = null;
		target.tv_lysl_left_value = null;
		target.tv_lysl_right_value = null;
		target.tv_djsl_left_value = null;
		target.tv_djsl_right_value = null;
		target.tv_vision_type = null;
		target.tv_djsl_vision = null;
		target.tv_achieve = null;
	}
}
