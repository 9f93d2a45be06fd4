/*
 * Binds the views of RegisterCarFragment's layout to its fields. Clicks on the two permit images,
 * the car model field and the add button go to the fragment's onClick through debouncing
 * listeners. Each lookup is required and typed, so a missing view or a view of the wrong class
 * fails during construction. The four clickable views are kept so that unbind can detach their
 * listeners after clearing every field.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.parkingwang.keyboard.view.InputView;
import com.zenretra.driverapp.R;

public class RegisterCarFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the bindings were already cleared, and a further unbind
   * throws.
   */
  private RegisterCarFragment target;

  /**
   * Kept only so unbind can remove the click listeners. The same views are also reachable through
   * the fragment fields cleared there.
   */
  private View mIvDriverLicenseClick;

  private View mIvDriverLicenseBackClick;

  private View mEtCarModelClick;

  private View mBtnAddClick;

  @UiThread
  public RegisterCarFragment_ViewBinding(final RegisterCarFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The hint bars are bound as plain View without a cast, since the fragment only sets their
    // background color.
    target.mVHint1 = Utils.findRequiredView(source, R.id.v_hint1, "field 'mVHint1'");
    target.mVHint2 = Utils.findRequiredView(source, R.id.v_hint2, "field 'mVHint2'");
    target.mVHint3 = Utils.findRequiredView(source, R.id.v_hint3, "field 'mVHint3'");
    view = Utils.findRequiredView(source, R.id.iv_driver_license, "field 'mIvDriverLicense' and method 'onClick'");
    target.mIvDriverLicense = Utils.castView(view, R.id.iv_driver_license, "field 'mIvDriverLicense'", ImageView.class);
    mIvDriverLicenseClick = view;
    // Each debouncing listener forwards to target.onClick, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_back, "field 'mIvDriverLicenseBack' and method 'onClick'");
    target.mIvDriverLicenseBack = Utils.castView(view, R.id.iv_driver_license_back, "field 'mIvDriverLicenseBack'", ImageView.class);
    mIvDriverLicenseBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plate text field is bound but has no click binding. The fragment reads the plate from
    // mInputView.
    target.mEtCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_model, "field 'mEtCarModel' and method 'onClick'");
    // The car model field is bound as a clickable TextView, matching the fragment's use of it to
    // open a dialog.
    target.mEtCarModel = Utils.castView(view, R.id.et_car_model, "field 'mEtCarModel'", TextView.class);
    mEtCarModelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'mEtCarColor'", TextView.class);
    target.mEtEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_engine_number, "field 'mEtEngineNumber'", EditText.class);
    target.mEtFrameNumber = Utils.findRequiredViewAsType(source, R.id.et_frame_number, "field 'mEtFrameNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    mBtnAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    // The lock type button and both checkboxes are bound without click handling. The checkboxes
    // feed the keyboard's lock type proxy.
    target.lockTypeButton = Utils.findRequiredViewAsType(source, R.id.lockTypeButton, "field 'lockTypeButton'", Button.class);
    target.CheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'CheckBox1'", CheckBox.class);
    target.CheckBox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'CheckBox2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind throws instead of running twice.
    this.target = null;

    target.mTitleBar = null;
    target.mVHint1 = null;
    target.mVHint2 = null;
    target.mVHint3 = null;
    target.mIvDriverLicense = null;
    target.mIvDriverLicenseBack = null;
    target.mEtCarNumber = null;
    target.mEtCarModel = null;
    target.mEtCarColor = null;
    target.mEtEngineNumber = null;
    target.mEtFrameNumber = null;
    target.mBtnAdd = null;
    target.mInputView = null;
    target.lockTypeButton = null;
    target.CheckBox1 = null;
    target.CheckBox2 = null;

    // Listener removal comes last and needs the click views still set, so these fields must not be
    // nulled earlier.
    mIvDriverLicenseClick.setOnClickListener(null);
    mIvDriverLicenseClick = null;
    mIvDriverLicenseBackClick.setOnClickListener(null);
    mIvDriverLicenseBackClick = null;
    mEtCarModelClick.setOnClickListener(null);
    mEtCarModelClick = null;
    mBtnAddClick.setOnClickListener(null);
    mBtnAddClick = null;
  }
}
