/*
 * Bottom-anchored dialog with three linked wheels for province, city and area that reports the
 * chosen names and ids to the subclass. onCreate finds the views, anchors the window at the bottom
 * and wires the listeners. updateView then fills the wheels from a list of Province objects.
 * Turning the province wheel reloads the city and area wheels, and turning the city wheel reloads
 * the area wheel, so the three show one consistent chain. Confirm reads the item under each wheel
 * and hands the six values to selectAddress.
 */
package com.zenretra.userapp.mine.widget;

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
     * Names and ids of the current pick; confirm overwrites all six from the wheels before calling
     * selectAddress.
     */
    private String province, city, district;
    private int provinceId, cityId, districtId;

    public SelectAddressDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    /**
     * Runs on first show or create(); the wheels exist only after this, so updateView has to be
     * called afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_address);
        initId();
        initLayout();
        initData();
    }


    public void initId() {
        mPickerProvince = (WheelPicker) findViewById(R.id.wheel_provice);
        mPickerCity = (WheelPicker) findViewById(R.id.wheel_city);
        mPickerArea = (WheelPicker) findViewById(R.id.wheel_area);
        mBtnSubmit = (TextView) findViewById(R.id.Confirm_tv);
        cancel = (TextView) findViewById(R.id.Cancel_tv);

    }

    private void initLayout() {
        // Stretches the window and pins it to the bottom; touches outside the window do not close
        // it.
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    public void initData() {
        // A new province resets both lower wheels to its first city and that city's areas. For
        // example, choosing the third province shows its cities at position 0 and the areas of
        // cities.get(0), so each province needs at least one city.
        mPickerProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Province province = (Province) data;
                mPickerCity.setData(province.getCities());
                mPickerCity.setSelectedItemPosition(0);
                mPickerArea.setData(province.getCities().get(0).getArea());
                mPickerArea.setSelectedItemPosition(0);
                SelectAddressDialog.this.province = province.getName();
                SelectAddressDialog.this.provinceId = province.getProvinceId();
            }
        });
        // A new city replaces only the area wheel and moves it back to its first area.
        mPickerCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                City city = (City) data;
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
            public void onClick(View view) {
                // Values come from the current wheel positions, not from the listener fields, so
                // the result matches what is on screen; each wheel's data must hold the matching
                // Province, City or Area type for these casts.
                province = ((Province) mPickerProvince.getData().get(mPickerProvince.getCurrentItemPosition())).getName();
                city = ((City) mPickerCity.getData().get(mPickerCity.getCurrentItemPosition())).getName();
                district = ((Area) mPickerArea.getData().get(mPickerArea.getCurrentItemPosition())).getName();

                provinceId = ((Province) mPickerProvince.getData().get(mPickerProvince.getCurrentItemPosition())).getProvinceId();
                cityId = ((City) mPickerCity.getData().get(mPickerCity.getCurrentItemPosition())).getCityId();
                districtId = ((Area) mPickerArea.getData().get(mPickerArea.getCurrentItemPosition())).getAreaId();

                selectAddress(province, city, district, provinceId, cityId, districtId);
                // Calls Dialog.dismiss directly, so an override of dismiss in a subclass is
                // skipped here.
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

    /**
     * 绑定数据
     *
     * @param provinces
     */
    public void updateView(List<Province> provinces) {
        // A null or empty list leaves the wheels as they were.
        if (provinces != null && provinces.size() > 0) {
            mPickerProvince.setData(provinces);
            // Shows five rows per wheel with 10 pixels of top and bottom padding.
            mPickerProvince.setVisibleItemCount(5);
            mPickerProvince.setPadding(0, 10, 0, 10);
            mPickerCity.setData(provinces.get(0).getCities());
            mPickerCity.setVisibleItemCount(5);
            mPickerCity.setPadding(0, 10, 0, 10);
            mPickerArea.setData(provinces.get(0).getCities().get(0).getArea());
            mPickerArea.setVisibleItemCount(5);
            mPickerArea.setPadding(0, 10, 0, 10);
            // Defaults point at the first province, its first city and that city's first area,
            // matching the wheels' start positions.
            this.province = provinces.get(0).getName();         //省的默认初始值
            this.city = provinces.get(0).getCities().get(0).getName();   //市的默认
            this.district = provinces.get(0).getCities().get(0).getArea().get(0).getName();     //区的默认
        }
    }


    /**
     * Receives the confirmed names and ids; the dialog closes right after it returns.
     */
    protected abstract void selectAddress(String province, String city, String district, int provinceid, int cityid, int districtid);
}
