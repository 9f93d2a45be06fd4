/*
 * Collects a driver's frequently used route: boarding and drop-off addresses picked in
 * SelectAddressFromMapActivity, a departure time from SelectTimeDialog2, a name typed into a
 * filtered field, and a carpool type, then posts them through ShareCarHttp.addCommontRoute. Each
 * input change flows back into setRouteType and setAddButtonStatus, which keep the shared fields
 * mRouteType and mGroupType and the add button in step with whichever addresses are set. When the
 * two addresses lie in different cities the route counts as cross-city, the labels switch to
 * crossDomainTitle and only the N-pool option is offered. On success the activity builds a
 * CommonRouteBean.DataBean itself and hands it back to its caller as the result.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.amap.api.maps.model.LatLng;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog2;
import com.zenretra.userapp.utils.AMapUtil;
import com.zenretra.driverapp.utils.RCaster;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCommonRouteActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_start_position)
    TextView mTvStartPosition;
    @BindView(R.id.ll_start_position)
    LinearLayout mLlStartPosition;
    @BindView(R.id.tv_end_position)
    TextView mTvEndPosition;
    @BindView(R.id.ll_end_position)
    LinearLayout mLlEndPosition;
    @BindView(R.id.iv_exchange_location)
    ImageView mIvExchangeLocation;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_group_1)
    TextView mTvGroup1;
    @BindView(R.id.tv_group_N)
    TextView mTvGroupN;
    @BindView(R.id.tv_no_group)
    TextView mTvNoGroup;
    @BindView(R.id.tv_add)
    TextView mTvAdd;


    /**
     * Sent as carpoolingType; setRouteType resets it to 3 for cross-city routes and 2 otherwise,
     * so a manual choice is lost whenever either address changes or the two are swapped.
     */
    private int mGroupType = 2;//1-不拼 2-1拼  3-N拼
    /**
     * Never chosen by the user: it is 2 only when both addresses are set and their cityName values
     * differ, else 1; it is sent as valuationType and also picks title versus crossDomainTitle.
     */
    private int mRouteType = 1;//1-市内 2-跨市
    /**
     * Read from the launching intent and forwarded to the address picker on each pick.
     */
    private String mCurrentCity;
    /**
     * Holds the first argument of the time dialog's confirm callback and is sent as departureTime;
     * it is null until a time is confirmed and is never cleared afterwards.
     */
    private String mStartTimeStr;
    /**
     * Trimmed name text; empty or whitespace-only keeps the add button disabled.
     */
    private String mRouteName;
    /**
     * Null until the picker returns; the add click reads its coordinates without a null check
     * because that button is enabled only once both addresses are set.
     */
    private AddressBean mGetOnAddressBean;
    private AddressBean mGetOffAddressBean;
    /**
     * The two request codes tell onActivityResult which picker, start or end, is answering.
     */
    private int REQUEST_CODE_START_LOCATION = 1001;
    private int REQUEST_CODE_END_LOCATION = 1002;
    private SelectTimeDialog2 mSelectTimeDialog2;

    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=" +
            "1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nip" +
            "ic.com%2F20131104%2F9385368_173138353000_2.jpg";

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_common_route;
    }

    /**
     * 添加路线首页
     *
     * @param context
     * @param cityName
     * @return
     */
    public static Intent getIntent(Context context, String cityName) {
        Intent intent = new Intent(context, AddCommonRouteActivity.class);
        // Read back by resoveIntent into mCurrentCity.
        intent.putExtra("cityName", cityName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        resoveIntent();
        setGroupView();
        // With both addresses still null, setRouteType picks the city route and hides the N
        // option, and setAddButtonStatus takes its disable branch, so the add button starts off.
        setRouteType();
        setAddButtonStatus();
        initEdittextName();
        // initDialog runs after the first setAddButtonStatus; that call cannot reach the dialog
        // because no address is set yet, but any later call may open it.
        initDialog();
        // setFilters replaces the field's filter list; the character filter runs before the
        // 15-character LengthFilter, so rejected input never counts toward the length.
        mEtName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(15)});
    }

    private void initDialog() {
        mSelectTimeDialog2 = new SelectTimeDialog2(this);
        mSelectTimeDialog2.setOnBtnClickListener(new SelectTimeDialog2.OnClickListener() {
            @Override
            public void onClickConfirm(String time, String hour, String minute) {
                // The raw time value is what the server receives, while only hour:minute is shown;
                // the dark color marks the field as filled, matching the address labels.
                mStartTimeStr = time;
                mTvStartTime.setText(hour + ":" + minute);
                mTvStartTime.setTextColor(ResUtil.getColor(R.color.color_333));
                setAddButtonStatus();
            }
        });
    }

    private void resoveIntent() {
        mCurrentCity = getIntent().getStringExtra("cityName");

    }

    /**
     * 给路线名称注册监听
     */
    private void initEdittextName() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a name made only of spaces still leaves the button disabled.
                mRouteName = s.toString().trim();
                setAddButtonStatus();
            }
        });

    }

    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_start_position, R.id.tv_end_position, R.id.tv_group_1,
            R.id.tv_no_group, R.id.tv_add, R.id.iv_exchange_location, R.id.tv_group_N, R.id.ll_start_time})
    public void onClickView(View view) {
        // The view id passes through RCaster before being matched against the R.id constants in
        // the cases.
        switch (RCaster.get().cast(view.getId())) {
            //选择发车地
            case R.id.tv_start_position:
                // The current bean and city go to the picker; its answer arrives in
                // onActivityResult under REQUEST_CODE_START_LOCATION, and the end picker below
                // works the same way with REQUEST_CODE_END_LOCATION.
                startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 1, mGetOnAddressBean, mCurrentCity), REQUEST_CODE_START_LOCATION);
                break;
            //选择终点
            case R.id.tv_end_position:
                startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 2, mGetOffAddressBean, mCurrentCity), REQUEST_CODE_END_LOCATION);
                break;
            //选择1拼
            case R.id.tv_group_1:
                // This option is visible only for city routes, since setRouteType hides tv_group_1
                // when the cities differ.
                mGroupType = 2;
                setGroupView();
                break;
            //调用添加常用路线接口
            case R.id.tv_add:
                // Reached only while the button is enabled, so both addresses, a time and a name
                // exist; endpoints closer than 1000 by AMapUtil.getDistance are refused before any
                // request is sent.
                if (AMapUtil.getDistance(new LatLng(mGetOnAddressBean.latitude, mGetOnAddressBean.longitude), new LatLng(mGetOffAddressBean.latitude, mGetOffAddressBean.longitude)) < 1000) {
                    showOneToast("起终点距离太近了！");
                    return;
                }
                // Titles follow the same rule as the labels in setRouteType: plain title for a
                // city route, crossDomainTitle for a cross-city one.
                String origin = (mRouteType == 1 ? mGetOnAddressBean.title : mGetOnAddressBean.crossDomainTitle);
                String destination = (mRouteType == 1 ? mGetOffAddressBean.title : mGetOffAddressBean.crossDomainTitle);
                String departureTime = mStartTimeStr;
                String courseName = mRouteName;
                // Both types travel as decimal strings, e.g. mGroupType 3 becomes "3".
                String carpoolingType = mGroupType + "";
                String valuationType = mRouteType + "";
                // Coordinates are joined longitude first, e.g. longitude 113.3 and latitude 23.1
                // give "113.3,23.1".
                String startingPoint = mGetOnAddressBean.longitude + "," + mGetOnAddressBean.latitude;
                String endPoint = mGetOffAddressBean.longitude + "," + mGetOffAddressBean.latitude;
                // The waiting dialog is dismissed in both callbacks below.
                showWaitingDialog("添加中", true);
                ShareCarHttp.get().addCommontRoute(origin, destination,
                        departureTime, courseName, carpoolingType, valuationType, startingPoint, endPoint, new Bean01Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                dismissWaitingDialog();
                                //本地构建一个常用路线,并返回给上级
                                CommonRouteBean.DataBean dataBean = new CommonRouteBean.DataBean();
                                dataBean.courseId = System.currentTimeMillis();
                                dataBean.origin = origin;
                                dataBean.destination = destination;
                                dataBean.departureTime = departureTime;
                                dataBean.courseName = courseName;
                                // Integer.valueOf turns the sent strings back into the numbers the
                                // bean stores.
                                dataBean.carpoolingType = Integer.valueOf(carpoolingType);
                                dataBean.valuationType = Integer.valueOf(valuationType);
                                dataBean.startingPoint = startingPoint;
                                dataBean.endPoint = endPoint;
                                Intent intent = new Intent();
                                // The route goes back under the key commonRouteBean with
                                // RESULT_OK, and finish closes the screen.
                                intent.putExtra("commonRouteBean", dataBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String msg, Throwable throwable) {
                                dismissWaitingDialog();
                                // On failure the screen stays open with every input kept, so the
                                // driver can press add again.
                                showOneToast(msg);
                            }
                        });
                break;
            case R.id.tv_group_N:
                mGroupType = 3;
                setGroupView();
                break;
            case R.id.tv_no_group:
                mGroupType = 1;
                setGroupView();
                break;
            case R.id.iv_exchange_location:
                // Swapping keeps the same pair of cities, so mRouteType stays as it was, but
                // setRouteType still resets mGroupType to that route type's default and redraws
                // both labels.
                AddressBean addressBean = mGetOnAddressBean;
                mGetOnAddressBean = mGetOffAddressBean;
                mGetOffAddressBean = addressBean;
                setRouteType();
                break;
            case R.id.ll_start_time:
                // The time dialog is offered only once both addresses exist.
                if (mGetOnAddressBean == null || mGetOffAddressBean == null) {
                    showOneToast("请先选择出发地点和目的地");
                } else {
                    showSelectStartTime();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch stores the picked bean and refreshes the view; a cancelled picker or missing
        // data leaves the previous address in place.
        if (requestCode == REQUEST_CODE_START_LOCATION && resultCode == RESULT_OK && data != null) {
            mGetOnAddressBean = (AddressBean) data.getSerializableExtra("getOnAddress");
            setRouteType();
            // If this completes the pair while no time is set, setAddButtonStatus opens the time
            // dialog on its own.
            setAddButtonStatus();
        }
        if (requestCode == REQUEST_CODE_END_LOCATION && resultCode == RESULT_OK && data != null) {
            mGetOffAddressBean = (AddressBean) data.getSerializableExtra("getOffAddress");
            setRouteType();
            setAddButtonStatus();
        }
    }

    /**
     * 设置路线类型
     */
    private void setRouteType() {
        // cityName is read from the boarding bean, so it must be set whenever both addresses are
        // present; equal names, or either address missing, give a city route.
        if (mGetOnAddressBean != null && mGetOffAddressBean != null && !mGetOnAddressBean.cityName.equals(mGetOffAddressBean.cityName)) {
            mRouteType = 2;
            // A cross-city route offers only N-pool, so the 1-pool view is hidden and N is
            // preselected.
            mTvGroupN.setVisibility(View.VISIBLE);
            mTvGroup1.setVisibility(View.GONE);
            mGroupType = 3;
        } else {
            mRouteType = 1;
            mTvGroupN.setVisibility(View.GONE);
            mTvGroup1.setVisibility(View.VISIBLE);
            mGroupType = 2;
        }
        // Redraws the selection because mGroupType was just reset.
        setGroupView();
        if (mGetOnAddressBean != null) {
            mTvStartPosition.setTextColor(ResUtil.getColor(R.color.color_333));
            if (mRouteType == 1) {
                mTvStartPosition.setText(mGetOnAddressBean.title);
            } else {
                mTvStartPosition.setText(mGetOnAddressBean.crossDomainTitle);
            }
        } else {
            // With no address, placeholder text is shown in the lighter color.
            mTvStartPosition.setText("从哪出发");
            mTvStartPosition.setTextColor(ResUtil.getColor(R.color.color_999));
        }
        if (mGetOffAddressBean != null) {
            if (mRouteType == 1) {
                mTvEndPosition.setText(mGetOffAddressBean.title);
            } else {
                mTvEndPosition.setText(mGetOffAddressBean.crossDomainTitle);
            }
            mTvEndPosition.setTextColor(ResUtil.getColor(R.color.color_333));
        } else {
            mTvEndPosition.setText("您要去哪");
            mTvEndPosition.setTextColor(ResUtil.getColor(R.color.color_999));
        }
    }

    private void showSelectStartTime() {
        mSelectTimeDialog2.show();
    }

    /**
     * 控制添加按钮的点击事件
     */
    private void setAddButtonStatus() {
        // When both addresses exist but no time, this opens the time dialog and leaves the button
        // untouched; it is still disabled then, because enabling needs a time and a time once set
        // is never cleared.
        if (mStartTimeStr == null && mGetOnAddressBean != null && mGetOffAddressBean != null) {
            showSelectStartTime();
        } else if (mGetOnAddressBean != null && mGetOffAddressBean != null && mStartTimeStr != null && !TextUtils.isEmpty(mRouteName)) {
            mTvAdd.setEnabled(true);
            mTvAdd.setFocusable(true);
        } else {
            mTvAdd.setEnabled(false);
            mTvAdd.setFocusable(false);
        }
    }

    /**
     * 设置具体发车类型的界面
     */
    public void setGroupView() {
        // Exactly one of the three option views is selected for values 1 to 3; any other value
        // leaves the previous selection unchanged.
        if (mGroupType == 1) { //不拼车

            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(true);
        }
        if (mGroupType == 2) { //1拼
            mTvGroup1.setSelected(true);
            mTvGroupN.setSelected(false);
            mTvNoGroup.setSelected(false);
        }
        if (mGroupType == 3) { //N拼
            mTvGroup1.setSelected(false);
            mTvGroupN.setSelected(true);
            mTvNoGroup.setSelected(false);
        }
    }

    /**
     * 过滤特殊字符
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any character outside ASCII letters, digits, underscore and the CJK range U+4E00
        // to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // find scans the whole inserted chunk: if any character is disallowed the entire
            // insertion is dropped by returning an empty string, e.g. pasting "ab!" inserts
            // nothing, while null accepts the chunk unchanged; deletions pass because their source
            // is empty.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                showOneToast("只能输入汉字,英文，数字");

                return "";
            }
        }
    };

}
