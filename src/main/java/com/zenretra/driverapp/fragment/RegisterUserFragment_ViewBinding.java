/*
 * Connects RegisterUserFragment to its inflated layout. The constructor looks up each bound view
 * by id, casts it to the field's type and stores it on the fragment. It also attaches debouncing
 * click listeners to the two ID-card images and the submit button, which forward to the fragment's
 * onClick. unbind() reverses this, clearing the fields and detaching those listeners.
 */
package com.zenretra.driverapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;

public class RegisterUserFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null between construction and unbind; unbind sets it to null and uses that to refuse a
	 * second call.
	 */
	private RegisterUserFragment target;

	@UiThread
	public RegisterUserFragment_ViewBinding(RegisterUserFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the quoted field description if the id is absent from the
		// layout; the AsType and castView variants also check the view's type.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
		target.mVHint1 = Utils.findRequiredView(source, R.id.v_hint1, "field 'mVHint1'");
		target.mVHint2 = Utils.findRequiredView(source, R.id.v_hint2, "field 'mVHint2'");
		target.mVHint3 = Utils.findRequiredView(source, R.id.v_hint3, "field 'mVHint3'");
		target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
		target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
		target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", EditText.class);
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
		target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
		target.mEtCriticalName = Utils.findRequiredViewAsType(source, R.id.et_critical_name, "field 'mEtCriticalName'", EditText.class);
		target.mEtCriticalPhone = Utils.findRequiredViewAsType(source, R.id.et_critical_phone, "field 'mEtCriticalPhone'", EditText.class);
		// The clickable views are kept in cardView, cardBackView and addView so unbind can remove
		// their listeners; each listener passes the clicked view to target.onClick, which switches
		// on its id.
		view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onClick'");
		target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
		cardView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
		target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
		cardBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
		target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
		addView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterUserFragment target = this.target;
		// A second unbind throws instead of clearing an already cleared fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.mVHint1 = null;
		target.mVHint2 = null;
		target.mVHint3 = null;
		target.mLlSex = null;
		target.mTvSex = null;
		target.mEtCity = null;
		target.mEtName = null;
		target.mEtCard = null;
		target.mEtCriticalName = null;
		target.mEtCriticalPhone = null;
		target.mIvCard = null;
		target.mIvCardBack = null;
		target.mBtnAdd = null;

		// Listeners are removed from the kept views so those views no longer call into the
		// fragment after unbinding.
		cardView.setOnClickListener(null);
		cardView = null;
		cardBackView.setOnClickListener(null);
		cardBackView = null;
		addView.setOnClickListener(null);
		addView = null;
	}

	/**
	 * Set in the constructor and cleared in unbind, which assumes they are still non-null.
	 */
	private View cardView;
	private View cardBackView;
	private View addView;
}
