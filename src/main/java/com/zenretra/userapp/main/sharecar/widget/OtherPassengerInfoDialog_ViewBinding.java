/*
 * Fills the six view fields of OtherPassengerInfoDialog by id from a source view, and clears them
 * again in unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * once, with the field name in the message. One instance can be unbound only once.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenretra.userapp.R;

public class OtherPassengerInfoDialog_ViewBinding implements Unbinder {
  private OtherPassengerInfoDialog target;

  @UiThread
  public OtherPassengerInfoDialog_ViewBinding(OtherPassengerInfoDialog target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPassengerInfoDialog_ViewBinding(OtherPassengerInfoDialog target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_start_position, "field 'mTvStartPosition'", TextView.class);
    target.mTvEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_end_position, "field 'mTvEndPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPassengerInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance counts as unbound from here on.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvTime = null;
    target.mTvStartPosition = null;
    target.mTvEndPosition = null;
  }
}
