/*
 * Assigns the ten annotated views of OtherUserDialog by id, searching the dialog window, and nulls
 * all of them on unbind. The dialog's constructor reaches this class through ButterKnife.bind.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.driverapp.R;

public class OtherUserDialog_ViewBinding implements Unbinder {
  private OtherUserDialog target;

  /**
   * Looks views up under the decor view, so it only finds them after the dialog's setContentView
   * has run.
   */
  @UiThread
  public OtherUserDialog_ViewBinding(OtherUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong class, so a layout
   * change that drops any of these ids fails at construction.
   */
  @UiThread
  public OtherUserDialog_ViewBinding(OtherUserDialog target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mLlAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
  }

  /**
   * Can run once only: target is nulled before the fields, so a second unbind throws
   * IllegalStateException. After unbind the dialog's view fields are null, so setData or the
   * navigation handler would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    OtherUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mLlName = null;
    target.mLlAvatar = null;
    target.mTvTime = null;
    target.mTvStartPosition = null;
    target.mTvEndPosition = null;
    target.mLlAddress = null;
    target.mTvNavigation = null;
  }
}
