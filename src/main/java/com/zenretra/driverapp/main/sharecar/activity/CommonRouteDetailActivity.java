package com.zenretra.driverapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.AddressBean;
import com.zenretra.driverapp.main.sharecar.bean.CommonRouteBean;
import com.zenretra.driverapp.main.sharecar.widget.SelectTimeDialog2;
import com.zenretra.driverapp.main.sharecar.widget.TipDialog;

/**
 * A common route opened from the list: the same form as adding one, filled in. Saving posts the
 * edited route as a new course and deletes the old one; the title's right text deletes it. Both
 * end with result code 2 and the list "position", so the caller drops the old row.
 */
public class CommonRouteDetailActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView mTvStartPosition;
    LinearLayout mLlStartPosition;
    TextView mTvEndPosition;
    LinearLayout mLlEndPosition;
    ImageView mIvExchangeLocation;
    TextView mTvStartTime;
    LinearLayout mLlStartTime;
    EditText mEtName;
    TextView mTvGroup1;
    TextView mTvGroupN;
    TextView mTvNoGroup;
    TextView mTvPublish;

    private static final int REQUEST_CODE_START_LOCATION = 1001;
    private static final int REQUEST_CODE_END_LOCATION = 1002;
    private CommonRouteBean.DataBean mRoute;
    private String mCurrentCity;
    private int mPosition;
    private AddressBean mGetOnAddressBean;
    private AddressBean mGetOffAddressBean;
    private int mGroupType;
    private String mStartTimeStr;
    private SelectTimeDialog2 mSelectTimeDialog2;
    private boolean mAdded;

    public static Intent getIntent(Context context, String city, CommonRouteBean.DataBean dataBean, int position) {
        Intent intent = new Intent(context, CommonRouteDetailActivity.class);
        intent.putExtra("cityName", city);
        intent.putExtra("commonRouteBean", dataBean);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_common_route_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        mCurrentCity = getIntent().getStringExtra("cityName");
        mPosition = getIntent().getIntExtra("position", -1);
        mRoute = (CommonRouteBean.DataBean) getIntent().getSerializableExtra("commonRouteBean");
        mGetOnAddressBean = toAddress(mRoute.startingPoint, mRoute.origin);
        mGetOffAddressBean = toAddress(mRoute.endPoint, mRoute.destination);
        mGroupType = mRoute.carpoolingType;
        mStartTimeStr = mRoute.departureTime;
        mTvStartPosition.setText(mRoute.origin);
        mTvEndPosition.setText(mRoute.destination);
        mTvStartTime.setText(mRoute.departureTime);
        mEtName.setText(mRoute.courseName);
        mTvGroup1.setVisibility(mRoute.valuationType == 2 ? View.GONE : View.VISIBLE);
        mTvGroupN.setVisibility(mRoute.valuationType == 2 ? View.VISIBLE : View.GONE);
        setGroupView();
        mTitleBar.setTitle("常用路线");
        mTitleBar.rightText.setText("删除");
        mTitleBar.rightText.setVisibility(View.VISIBLE);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog dialog = new TipDialog(CommonRouteDetailActivity.this);
                dialog.setMessage("确定删除该常用路线吗？");
                dialog.setOnClickConfirmListener(new TipDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm() {
                        deleteAndFinish();
                    }
                });
                dialog.show();
            }
        });
        mSelectTimeDialog2 = new SelectTimeDialog2(this);
        mSelectTimeDialog2.setOnBtnClickListener(new SelectTimeDialog2.OnClickListener() {
            @Override
            public void onClickConfirm(String time, String hour, String minute) {
                mStartTimeStr = time;
                mTvStartTime.setText(hour + ":" + minute);
            }
        });
    }

    /**
     * "longitude,latitude" and a title as an address; the title stands for both labels.
     */
    private static AddressBean toAddress(String point, String title) {
        String[] s = point.split(",");
        return new AddressBean(Double.valueOf(s[0]), Double.valueOf(s[1]), title, title, title);
    }

    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_position) {
            startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 1, mGetOnAddressBean, mCurrentCity), REQUEST_CODE_START_LOCATION);
        } else if (id == R.id.tv_end_position) {
            startActivityForResult(SelectAddressFromMapActivity.getIntent(this, 2, mGetOffAddressBean, mCurrentCity), REQUEST_CODE_END_LOCATION);
        } else if (id == R.id.iv_exchange_location) {
            AddressBean bean = mGetOnAddressBean;
            mGetOnAddressBean = mGetOffAddressBean;
            mGetOffAddressBean = bean;
            mTvStartPosition.setText(mGetOnAddressBean.getText());
            mTvEndPosition.setText(mGetOffAddressBean.getText());
        } else if (id == R.id.ll_start_time) {
            mSelectTimeDialog2.show();
        } else if (id == R.id.tv_group_1) {
            mGroupType = 2;
            setGroupView();
        } else if (id == R.id.tv_group_N) {
            mGroupType = 3;
            setGroupView();
        } else if (id == R.id.tv_no_group) {
            mGroupType = 1;
            setGroupView();
        } else if (id == R.id.tv_publish) {
            save();
        }
    }

    private void save() {
        if (mAdded) {
            deleteAndFinish();
            return;
        }
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showOneToast("请输入路线名称");
            return;
        }
        showWaitingDialog("保存中", true);
        ShareCarHttp.get().addCommontRoute(mGetOnAddressBean.getText(), mGetOffAddressBean.getText(), mStartTimeStr, name,
                mGroupType + "", mRoute.valuationType + "",
                mGetOnAddressBean.longitude + "," + mGetOnAddressBean.latitude,
                mGetOffAddressBean.longitude + "," + mGetOffAddressBean.latitude, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        mAdded = true;
                        deleteAndFinish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        dismissWaitingDialog();
                        showOneToast(msg);
                    }
                });
    }

    private void deleteAndFinish() {
        showWaitingDialog("请稍等...", true);
        ShareCarHttp.get().deleteCommontRoute(mRoute.courseId + "", new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissWaitingDialog();
                setResult(2, new Intent().putExtra("position", mPosition));
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_START_LOCATION) {
            mGetOnAddressBean = (AddressBean) data.getSerializableExtra("getOnAddress");
            mTvStartPosition.setText(mGetOnAddressBean.getText());
        } else if (requestCode == REQUEST_CODE_END_LOCATION) {
            mGetOffAddressBean = (AddressBean) data.getSerializableExtra("getOffAddress");
            mTvEndPosition.setText(mGetOffAddressBean.getText());
        }
    }

    private void setGroupView() {
        mTvNoGroup.setSelected(mGroupType == 1);
        mTvGroup1.setSelected(mGroupType == 2);
        mTvGroupN.setSelected(mGroupType == 3);
    }
}
