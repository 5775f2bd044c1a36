/*
 * Connects the music-guide fragment's three view fields to views in its inflated layout and sets
 * them back to null on unbind, following the ButterKnife Unbinder contract.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class AssessmentHeartMusicGudieFragment_ViewBinding implements Unbinder {
  private AssessmentHeartMusicGudieFragment target;

  public AssessmentHeartMusicGudieFragment_ViewBinding(AssessmentHeartMusicGudieFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the quoted field name
    // appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_music_num = Utils.findRequiredViewAsType(source, R.id.tv_music_num, "field 'tv_music_num'", TextView.class);
    target.ll_play_all = Utils.findRequiredViewAsType(source, R.id.ll_play_all, "field 'll_play_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentHeartMusicGudieFragment target = this.target;
    // Unbinding twice fails here, because the line below sets the stored target to null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_music_num = null;
    target.ll_play_all = null;
  }
}
