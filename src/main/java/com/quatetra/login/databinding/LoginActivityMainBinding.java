/*
 * Declares the typed view references for the login_activity_main layout and the static entry
 * points that produce them. Each inflate overload ends in DataBindingUtil.inflate for that layout,
 * and each bind overload ends in ViewDataBinding.bind for a view that is already inflated.
 * Overloads called without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
 * The concrete subclass finds the views and passes them to the protected constructor, which stores
 * them in the final fields.
 */
package com.quatetra.login.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LoginActivityMainBinding extends android.databinding.ViewDataBinding {

	/**
	 * These fields are assigned once in the constructor and never reassigned, so callers read them
	 * directly instead of calling findViewById.
	 */
	@NonNull
	public final android.widget.Button btnLogin;
	@NonNull
	public final android.widget.CheckBox cbCheck;
	@NonNull
	public final android.widget.EditText etCode;
	@NonNull
	public final android.widget.EditText etPhone;
	@NonNull
	public final android.widget.LinearLayout llCode;
	@NonNull
	public final android.widget.LinearLayout llPhone;
	@NonNull
	public final android.widget.LinearLayout llProtocol;
	@NonNull
	public final android.widget.LinearLayout llRoot;
	@NonNull
	public final cn.dlc.commonlibrary.ui.widget.TitleBar titlebar;
	@NonNull
	public final android.widget.TextView tvCode;

	/**
	 * _localFieldCount tells the base class how many observable fields it tracks; the shown
	 * subclass passes 0.
	 */
	protected LoginActivityMainBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
		, android.widget.Button btnLogin
		, android.widget.CheckBox cbCheck
		, android.widget.EditText etCode
		, android.widget.EditText etPhone
		, android.widget.LinearLayout llCode
		, android.widget.LinearLayout llPhone
		, android.widget.LinearLayout llProtocol
		, android.widget.LinearLayout llRoot
		, cn.dlc.commonlibrary.ui.widget.TitleBar titlebar
		, android.widget.TextView tvCode
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnLogin = btnLogin;
		this.cbCheck = cbCheck;
		this.etCode = etCode;
		this.etPhone = etPhone;
		this.llCode = llCode;
		this.llPhone = llPhone;
		this.llProtocol = llProtocol;
		this.llRoot = llRoot;
		this.titlebar = titlebar;
		this.tvCode = tvCode;
	}

	@NonNull
    public static LoginActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static LoginActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view
        // and the view is not added to it.
        return android.databinding.DataBindingUtil.<LoginActivityMainBinding>inflate(inflater, com.quatetra.login.R.layout.login_activity_main, root, attachToRoot, bindingComponent);
    }

	@NonNull
    public static LoginActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static LoginActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a parent until it is added somewhere.
        return android.databinding.DataBindingUtil.<LoginActivityMainBinding>inflate(inflater, com.quatetra.login.R.layout.login_activity_main, null, false, bindingComponent);
    }

	public static LoginActivityMainBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

	public static LoginActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginActivityMainBinding)bind(bindingComponent, view, com.quatetra.login.R.layout.login_activity_main);
    }

}
