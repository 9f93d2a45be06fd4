/*
 * Exposes the twelve id-bearing views of the invoice form layout as final typed fields: six
 * EditText inputs, two CheckBox fields, a Button, a LinearLayout container, a title bar and a
 * TextView. A concrete subclass fills them once through the protected constructor. The static
 * inflate and bind methods create or attach that subclass through DataBindingUtil with layout
 * ufaster_act_layout_invoice, and the overloads differ only in parent, attach flag and binding
 * component.
 */
package com.quatetra.user_faster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.user_faster.R;

public abstract class UfasterActLayoutInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final Button btnKaipiao;
    /**
     * cbFirm and cbPersonal are separate CheckBox views; nothing in this class makes them mutually
     * exclusive.
     */
    @NonNull
    public final CheckBox cbFirm;
    @NonNull
    public final CheckBox cbPersonal;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etEMail;
    @NonNull
    public final EditText etFirmName;
    @NonNull
    public final EditText etFirmTaxNumber;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etPhone;
    /**
     * Held separately from etFirmTaxNumber, so a caller can change the container's visibility
     * without touching the input.
     */
    @NonNull
    public final LinearLayout llFirmTaxNumber;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvMoney;

    /**
     * Takes the views in alphabetical order of field name and stores each once; the subclass must
     * pass them in exactly this order, since several share a type and a swap would still compile.
     */
    protected UfasterActLayoutInvoiceBinding(DataBindingComponent _bindingComponent,
                                             View _root,
                                             int _localFieldCount,
                                             Button btnKaipiao,
                                             CheckBox cbFirm,
                                             CheckBox cbPersonal,
                                             EditText etAddress,
                                             EditText etEMail,
                                             EditText etFirmName,
                                             EditText etFirmTaxNumber,
                                             EditText etMoney,
                                             EditText etPhone,
                                             LinearLayout llFirmTaxNumber,
                                             TitleBar titleBar,
                                             TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKaipiao = btnKaipiao;
        this.cbFirm = cbFirm;
        this.cbPersonal = cbPersonal;
        this.etAddress = etAddress;
        this.etEMail = etEMail;
        this.etFirmName = etFirmName;
        this.etFirmTaxNumber = etFirmTaxNumber;
        this.etMoney = etMoney;
        this.etPhone = etPhone;
        this.llFirmTaxNumber = llFirmTaxNumber;
        this.titleBar = titleBar;
        this.tvMoney = tvMoney;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static UfasterActLayoutInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean
                                                                 attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean
                                                                 attachToRoot, @Nullable
                                                                 DataBindingComponent bindingComponent) {
        // The layout id decides which binding class DataBindingUtil creates, and the cast expects
        // it to be this type.
        return (UfasterActLayoutInvoiceBinding) DataBindingUtil.<UfasterActLayoutInvoiceBinding>inflate(inflater, R.layout.ufaster_act_layout_invoice, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attach, leaving placement to the caller.
     */
    @NonNull
    public static UfasterActLayoutInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UfasterActLayoutInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent
                                                                 bindingComponent) {
        return (UfasterActLayoutInvoiceBinding) DataBindingUtil.<UfasterActLayoutInvoiceBinding>inflate(inflater, R.layout.ufaster_act_layout_invoice, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view from this layout instead of inflating a new one.
     */
    public static UfasterActLayoutInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UfasterActLayoutInvoiceBinding bind(@NonNull View view, @Nullable
            DataBindingComponent bindingComponent) {
        return (UfasterActLayoutInvoiceBinding) bind(bindingComponent, view, R.layout.ufaster_act_layout_invoice);
    }
}
