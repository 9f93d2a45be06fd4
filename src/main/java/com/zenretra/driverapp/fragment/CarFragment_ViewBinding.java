/*
 * Binds CarFragment's view fields from a layout root and wires four click targets to its onClick.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target. The front and back license images, the model field and the add button also get a
 * DebouncingOnClickListener that forwards to target.onClick. Those four views are kept so unbind
 * can detach their listeners. unbind may run once: it clears every field it set, removes the four
 * listeners and drops the target.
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

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CarFragment target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View view2131427657;

  private View view2131427658;

  private View view2131427531;

  private View view2131427409;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView put the field description into the error they raise when
    // a view is missing or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_license, "field 'mIvDriverLicense' and method 'onClick'");
    target.mIvDriverLicense = Utils.castView(view, R.id.iv_driver_license, "field 'mIvDriverLicense'", ImageView.class);
    view2131427657 = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick, in addition to the
    // fragment's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_back, "field 'mIvDriverLicenseBack' and method 'onClick'");
    target.mIvDriverLicenseBack = Utils.castView(view, R.id.iv_driver_license_back, "field 'mIvDriverLicenseBack'", ImageView.class);
    view2131427658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field and the others bound with findRequiredViewAsType alone get no listener.
    target.mEtCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'mEtCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_model, "field 'mEtCarModel' and method 'onClick'");
    target.mEtCarModel = Utils.castView(view, R.id.et_car_model, "field 'mEtCarModel'", TextView.class);
    view2131427531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'mEtCarColor'", TextView.class);
    target.mEtEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_engine_number, "field 'mEtEngineNumber'", EditText.class);
    target.mEtFrameNumber = Utils.findRequiredViewAsType(source, R.id.et_frame_number, "field 'mEtFrameNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    view2131427409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.lockTypeButton = Utils.findRequiredViewAsType(source, R.id.lockTypeButton, "field 'lockTypeButton'", Button.class);
    target.CheckBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'CheckBox1'", CheckBox.class);
    target.CheckBox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'CheckBox2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each of the 13 bound fields to null so the fragment keeps no views after unbinding.
    target.mTitleBar = null;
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

    // Listeners are removed from the saved views, which drops their references back to the target.
    view2131427657.setOnClickListener(null);
    view2131427657 = null;
    view2131427658.setOnClickListener(null);
    view2131427658 = null;
    view2131427531.setOnClickListener(null);
    view2131427531 = null;
    view2131427409.setOnClickListener(null);
    view2131427409 = null;
  }
}
