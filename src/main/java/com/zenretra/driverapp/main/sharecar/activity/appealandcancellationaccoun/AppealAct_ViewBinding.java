/*
 * Connects AppealAct to its layout by finding the title bar and five clickable views under the
 * source root and writing them into the activity's fields. Each clickable view gets a debouncing
 * listener that calls the activity's onClick. Unbind reverses this by nulling the fields and
 * detaching the listeners, and a second call throws. Construction fails with an exception if any
 * of the six ids is missing or has an unexpected view type.
 */
package com.zenretra.driverapp.main.sharecar.activity.appealandcancellationaccoun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class AppealAct_ViewBinding implements Unbinder {
  private AppealAct target;

  /**
   * Kept only so unbind can remove the listeners installed on these five views.
   */
  private View personalInformationClickView;
  private View vehicleInformationClickView;
  private View drivingInformationClickView;
  private View allClickView;
  private View appealProgressClickView;

  @UiThread
  public AppealAct_ViewBinding(AppealAct target) {
    // Searches the whole window from its decor view, which holds the layout only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealAct_ViewBinding(final AppealAct target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws, quoting this description, if the id is not under source. The
    // description names the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_ModifyPersonalInformation, "field 'll_ModifyPersonalInformation' and method 'onClick'");
    target.ll_ModifyPersonalInformation = Utils.castView(view, R.id.ll_ModifyPersonalInformation, "field 'll_ModifyPersonalInformation'", LinearLayout.class);
    personalInformationClickView = view;
    // The debounced listener drops clicks that come in before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the five listeners forwards to the same onClick, whose switch on the view id
        // picks the action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ModifyVehicleInformation, "field 'll_ModifyVehicleInformation' and method 'onClick'");
    target.ll_ModifyVehicleInformation = Utils.castView(view, R.id.ll_ModifyVehicleInformation, "field 'll_ModifyVehicleInformation'", LinearLayout.class);
    vehicleInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ModifyDrivingInformation, "field 'll_ModifyDrivingInformation' and method 'onClick'");
    target.ll_ModifyDrivingInformation = Utils.castView(view, R.id.ll_ModifyDrivingInformation, "field 'll_ModifyDrivingInformation'", LinearLayout.class);
    drivingInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ModifyAll, "field 'll_ModifyAll' and method 'onClick'");
    target.ll_ModifyAll = Utils.castView(view, R.id.ll_ModifyAll, "field 'll_ModifyAll'", LinearLayout.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ViewAppealProgress, "field 'tv_ViewAppealProgress' and method 'onClick'");
    target.tv_ViewAppealProgress = Utils.castView(view, R.id.tv_ViewAppealProgress, "field 'tv_ViewAppealProgress'", TextView.class);
    appealProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealAct target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast rather than write nulls
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ll_ModifyPersonalInformation = null;
    target.ll_ModifyVehicleInformation = null;
    target.ll_ModifyDrivingInformation = null;
    target.ll_ModifyAll = null;
    target.tv_ViewAppealProgress = null;

    // Removing each listener breaks the view's reference to the anonymous listener that captured
    // the activity. Nulling the field then releases the view from this binding.
    personalInformationClickView.setOnClickListener(null);
    personalInformationClickView = null;
    vehicleInformationClickView.setOnClickListener(null);
    vehicleInformationClickView = null;
    drivingInformationClickView.setOnClickListener(null);
    drivingInformationClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    appealProgressClickView.setOnClickListener(null);
    appealProgressClickView = null;
  }
}
