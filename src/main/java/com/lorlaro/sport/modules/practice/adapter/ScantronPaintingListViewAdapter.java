/*
 * Merges the input map's bean lists into one list per type, using StringUtils.getPaintArrayType on
 * each key, and exposes each merged list as one item. Grouping happens once in the constructor,
 * and getCount and getItem read only the merged TreeMap.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ScantronPaintingListViewAdapter extends BaseAdapter{
	private final String TAG = getClass().getSimpleName();
	private Map<Integer, ArrayList<ArtPracticeBean>> datas;
	private Map<Integer, ArrayList<ArtPracticeBean>> datasIntegrate;
	private BaseActivity context;

	public ScantronPaintingListViewAdapter(BaseActivity context, Map<Integer, ArrayList<ArtPracticeBean>> datas) {
		super();
		this.context = context;
		this.datas = datas;
		this.datasIntegrate = generatedatasIntegrate();
	}
	
	private Map<Integer, ArrayList<ArtPracticeBean>> generatedatasIntegrate(){
		datasIntegrate = new TreeMap<>();
		Set<Integer> sets = datas.keySet();
		for(Integer key : sets){
			// Keys for which getPaintArrayType returns 0 or less are left out of the merged map
			// entirely.
			int type = StringUtils.getPaintArrayType(key);
			if(type > 0){
				putArray(type, datas.get(key));
			}
		}
		return datasIntegrate;
	}
	
	private void putArray(Integer key, ArrayList<ArtPracticeBean> practiceBeens){
		if(datasIntegrate.get(key) == null){
			// The first list for a type is copied, so merging more lists into it never changes the
			// lists held in datas.
			ArrayList<ArtPracticeBean> ps = new ArrayList<>();
			ps.addAll(practiceBeens);
			datasIntegrate.put(key, ps);
		}else{
			datasIntegrate.get(key).addAll(practiceBeens);
		}
	}
	
	@Override
	public int getCount() {
		return datasIntegrate.size();
	}

	@Override
	public Object getItem(int i) {
		// Index i maps to the i-th smallest type; with types 2 and 4, position 0 returns type 2's
		// merged list.
		return datasIntegrate.values().toArray()[i];
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		return view;
	}
}
