/*
 * Binds tv_download and iv_qccode of VisionQrCodeActivity by id, from the window's decor view or a
 * given root view. unbind nulls both fields and the held activity. A second unbind throws
 * IllegalStateException, because target is already null by then.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class VisionQrCodeActivity_ViewBinding implements Unbinder {
	private VisionQrCodeActivity target;

	public VisionQrCodeActivity_ViewBinding(VisionQrCodeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Both ids must exist under source with matching view types, or the lookup throws.
	 */
	public VisionQrCodeActivity_ViewBinding(VisionQrCodeActivity target, View source) {
		this.target = target;

		target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
		target.iv_qccode = Utils.findRequiredViewAsType(source, R.id.iv_qccode, "field 'iv_qccode'", ImageView.class);
	}

	@Override
	public void unbind() {
		VisionQrCodeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_download = null;
		target.iv_qccode = null;
	}
}
