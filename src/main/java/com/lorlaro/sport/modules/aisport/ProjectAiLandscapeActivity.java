/*
 * Runs the whole ProjectAiActivity session flow with a landscape layout, which must contain the
 * same view ids the parent binds and looks up.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.WindowManager;

import com.lorlaro.sport.R;

public class ProjectAiLandscapeActivity extends ProjectAiActivity {
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_project_ai_landscape);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
