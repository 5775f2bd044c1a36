/*
 * Fills ProjectAiActivity's four @BindView fields by looking up their ids under a root view, and
 * unbind clears them again. Utils.findRequiredViewAsType throws, naming the field, when a view is
 * missing or has the wrong type, so any layout used with this binding must contain these ids.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.aisport.AiSportView;
import com.lorlaro.sport.common.views.aisport.BorderProgressBar;
import com.lorlaro.sport.common.views.appintro.CornerNumberView;
import com.otaliastudios.cameraview.CameraView;

public class ProjectAiActivity_ViewBinding implements Unbinder {
  private ProjectAiActivity target;

  @UiThread
  public ProjectAiActivity_ViewBinding(ProjectAiActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAiActivity_ViewBinding(ProjectAiActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.v_ai_sport = Utils.findRequiredViewAsType(source, R.id.v_ai_sport, "field 'v_ai_sport'", AiSportView.class);
    target.pb_border = Utils.findRequiredViewAsType(source, R.id.pb_border, "field 'pb_border'", BorderProgressBar.class);
    target.v_corner_number = Utils.findRequiredViewAsType(source, R.id.v_corner_number, "field 'v_corner_number'", CornerNumberView.class);
  }

  @Override
  public void unbind() {
    ProjectAiActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.v_ai_sport = null;
    target.pb_border = null;
    target.v_corner_number = null;
  }
}
