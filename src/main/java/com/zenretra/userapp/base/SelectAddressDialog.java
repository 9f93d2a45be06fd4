/*
 * Shows a bottom-anchored dialog of three linked wheels for province, city and district, and
 * passes the chosen names and ids to a subclass's selectAddress. Views are looked up in onCreate,
 * so updateView works only after the dialog has been created. Scrolling the province wheel refills
 * city and district, and scrolling the city wheel refills district. The confirm button then reads
 * all three current positions.
 */
package com.zenretra.userapp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.address.Area;
import com.zenretra.userapp.base.address.City;
import com.zenretra.userapp.base.address.Province;

import java.util.List;

public abstract class SelectAddressDialog extends Dialog {
    private WheelPicker mPickerProvince;
    private WheelPicker mPickerCity;
    private WheelPicker mPickerArea;
    private TextView mBtnSubmit;
    private TextView cancel;
    /**
     * Working copies of the selection. The confirm click recomputes all six from the wheels, so
     * whatever the listeners or updateView stored here is replaced before selectAddress sees it.
     */
    private String province;
    private String city;
    private String district;
    private int provinceId;
    private int cityId;
    private int districtId;
    public SelectAddressDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        // initId must run before initData, because initData attaches listeners to the views that
        // initId looks up.
        initId();
        initLayout();
        initData();
    }

    public void initId() {
        mPickerProvince = (WheelPicker) findViewById(R.id.wheel_provice);
        mPickerCity = (WheelPicker) findViewById(R.id.wheel_city);
        mPickerArea = (WheelPicker) findViewById(R.id.wheel_area);
        mBtnSubmit = (TextView) findViewById(R.id.Confirm_tv);
        cancel=(TextView) findViewById(R.id.Cancel_tv);
    }

    private void initLayout() {
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }


    public void initData() {
        mPickerProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Province province = (Province) data;
                // Each province switch resets city to its first entry and district to that city's
                // first area. A province with no cities makes get(0) throw
                // IndexOutOfBoundsException.
                mPickerCity.setData(province.getCities());
                mPickerCity.setSelectedItemPosition(0);
                mPickerArea.setData(province.getCities().get(0).getArea());
                mPickerArea.setSelectedItemPosition(0);
                SelectAddressDialog.this.province=province.getName();
                SelectAddressDialog.this.provinceId=province.getProvinceId();
            }
        });

        mPickerCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                City city = (City) data;
                // Only the district wheel follows a city change; the province wheel is left as it
                // is.
                mPickerArea.setData(city.getArea());
                mPickerArea.setSelectedItemPosition(0);
            }
        });

        mPickerArea.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is looked up in the wheel's data list at its current position, so the
                // casts hold only while the lists contain Province, City and Area objects.
                province = ((Province) mPickerProvince.getData().get(mPickerProvince.getCurrentItemPosition())).getName();
                city = ((City) mPickerCity.getData().get(mPickerCity.getCurrentItemPosition())).getName();
                district = ((Area) mPickerArea.getData().get(mPickerArea.getCurrentItemPosition())).getName();
                provinceId = ((Province) mPickerProvince.getData().get(mPickerProvince.getCurrentItemPosition())).getProvinceId();
                cityId = ((City) mPickerCity.getData().get(mPickerCity.getCurrentItemPosition())).getCityId();
                districtId = ((Area) mPickerArea.getData().get(mPickerArea.getCurrentItemPosition())).getAreaId();
                selectAddress(province, city, district, provinceId, cityId, districtId);
                // Calls Dialog.dismiss directly, skipping any dismiss override in a subclass.
                // Cancel calls dismiss() and so goes through such an override.
                SelectAddressDialog.super.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    protected abstract void selectAddress(String province, String city, String district, int provinceId, int cityId, int districtId);

    public void updateView(List<Province> provincess) {
        // A null or empty list leaves the wheels unchanged. Otherwise the first province's first
        // city must have at least one area, or get(0) throws.
        if (provincess != null && provincess.size() > 0) {
            mPickerProvince.setData(provincess);
            // Each wheel shows five rows, with 10 pixels of padding at the top and bottom.
            mPickerProvince.setVisibleItemCount(5);
            mPickerProvince.setPadding(0,10,0,10);
            mPickerCity.setData(provincess.get(0).getCities());
            mPickerCity.setVisibleItemCount(5);
            mPickerCity.setPadding(0,10,0,10);
            mPickerArea.setData(provincess.get(0).getCities().get(0).getArea());
            mPickerArea.setVisibleItemCount(5);
            mPickerArea.setPadding(0,10,0,10);
            province = provincess.get(0).getName();
            city = provincess.get(0).getCities().get(0).getName();
            district = provincess.get(0).getCities().get(0).getArea().get(0).getName();
        }
    }
}
