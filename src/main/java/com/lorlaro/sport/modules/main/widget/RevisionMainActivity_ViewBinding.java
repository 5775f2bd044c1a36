/*
 * Wires RevisionMainActivity's bottom tab fields and click handling to views found by id under a
 * source view, which defaults to the window's decor view. It binds twelve fields, and four tab
 * containers (home, personal, communication, health) get debounced listeners that all call
 * target.click with the clicked view. unbind reverses this, nulling the fields and detaching the
 * listeners.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class RevisionMainActivity_ViewBinding implements Unbinder {
  private RevisionMainActivity target;

  /**
   * The clickable containers are kept here only so that unbind can remove their listeners.
   */
  private View viewLlHome;

  private View viewLlPersonal;

  private View viewLlCommunication;

  private View viewLlHealth;

  @UiThread
  public RevisionMainActivity_ViewBinding(RevisionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisionMainActivity_ViewBinding(final RevisionMainActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable container in turn. Its value is copied to
    // the matching field before being reassigned.
    View view;
    target.tab_bottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tab_bottom'", LinearLayout.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.tv_communication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tv_communication'", TextView.class);
    target.text_red_my = Utils.findRequiredViewAsType(source, R.id.text_red_my, "field 'text_red_my'", TextView.class);
    target.text_red_person = Utils.findRequiredViewAsType(source, R.id.text_red_person, "field 'text_red_person'", TextView.class);
    target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
    target.tv_home_red_dot = Utils.findRequiredViewAsType(source, R.id.tv_home_red_dot, "field 'tv_home_red_dot'", TextView.class);
    target.sdv_home = Utils.findRequiredViewAsType(source, R.id.sdv_home, "field 'sdv_home'", ImageView.class);
    target.sdv_personal = Utils.findRequiredViewAsType(source, R.id.sdv_personal, "field 'sdv_personal'", ImageView.class);
    target.sdv_health = Utils.findRequiredViewAsType(source, R.id.sdv_health, "field 'sdv_health'", ImageView.class);
    target.sdv_communication = Utils.findRequiredViewAsType(source, R.id.sdv_communication, "field 'sdv_communication'", ImageView.class);
    // The "method 'click'" text only feeds the error message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'click'");
    viewLlHome = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls click only once; the activity's click method has to tell the tabs apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'click'");
    viewLlPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_communication, "method 'click'");
    viewLlCommunication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "method 'click'");
    viewLlHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisionMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bottom = null;
    target.tv_home = null;
    target.tv_my = null;
    target.tv_communication = null;
    target.text_red_my = null;
    target.text_red_person = null;
    target.tv_health = null;
    target.tv_home_red_dot = null;
    target.sdv_home = null;
    target.sdv_personal = null;
    target.sdv_health = null;
    target.sdv_communication = null;

    // Listeners are removed before the references are dropped, so a container that outlives the
    // binding no longer calls into the activity.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlPersonal.setOnClickListener(null);
    viewLlPersonal = null;
    viewLlCommunication.setOnClickListener(null);
    viewLlCommunication = null;
    viewLlHealth.setOnClickListener(null);
    viewLlHealth = null;
  }
}
