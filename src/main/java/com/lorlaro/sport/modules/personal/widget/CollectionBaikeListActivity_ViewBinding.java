/*
 * ButterKnife binding for CollectionBaikeListActivity. The constructor finds the pager and the tab
 * indicator under the given root and assigns them to the activity's fields. unbind clears both
 * fields and may be called only once.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class CollectionBaikeListActivity_ViewBinding implements Unbinder {
	private CollectionBaikeListActivity target;

	public CollectionBaikeListActivity_ViewBinding(CollectionBaikeListActivity target) {
		// The activity's window decor view is used as the root for the view lookups.
		this(target, target.getWindow().getDecorView());
	}

	public CollectionBaikeListActivity_ViewBinding(CollectionBaikeListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
		// another type. The quoted field text is used in that message.
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
	}

	@Override
	public void unbind() {
		CollectionBaikeListActivity target = this.target;
		// A second unbind throws rather than failing silently, because target is set to null on
		// the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;
		target.mTablayout = null;
	}
}
