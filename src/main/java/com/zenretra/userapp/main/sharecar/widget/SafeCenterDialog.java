/*
 * A bottom-sheet dialog for the safety center. It shows the member's safety settings and opens the
 * matching screens. On construction it binds its views, starts two requests through ShareCarHttp
 * and wires the click handlers. The member response goes through setView, which colours each item;
 * the content response is only stored in mDataBean and later handed to the protection screens.
 * mData and mDataBean stay null until their requests succeed. Callers can refresh through setData,
 * or relabel items from a SafeCenterEventBusBean with setViewStatus without fetching again.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.DialogUtil;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.zenretra.userapp.R;
import com.zenretra.userapp.activity.FillPersonActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.activity.CallPoliceActivity;
import com.zenretra.userapp.main.sharecar.activity.LocationProtectionActivity;
import com.zenretra.userapp.main.sharecar.activity.RuYiActivity;
import com.zenretra.userapp.main.sharecar.bean.ContentBean;
import com.zenretra.userapp.main.sharecar.bean.MemberBean;
import com.zenretra.userapp.main.sharecar.bean.SafeCenterEventBusBean;

import timber.log.Timber;

public class SafeCenterDialog extends Dialog {

    private final LinearLayout mLlSetContact;
    /**
     * Member status from the last successful getMenber call, and null before it. The contact and
     * location handlers read emergency and locationSwitch from it.
     */
    private MemberBean.DataBean mData;
    private final Context mContext;
    private final TextView mTvShareRoute, mTvWarm;
    private final CommonItemView mItemLocation, mItemRecord, mItemPhone, mItemContact;
    private final TextView mSetting_tv;
    /**
     * Content from the last successful getConetent call. It is passed unchecked to
     * LocationProtectionActivity and RuYiActivity, so it may still be null if the user taps an
     * item early.
     */
    private ContentBean.DataBean mDataBean;
    private final CommonItemView mItemRuyi;

    public SafeCenterDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_safe_center);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogfrombottom);

        mLlSetContact = (LinearLayout) findViewById(R.id.ll_set_contact);
        mTvShareRoute = (TextView) findViewById(R.id.tv_share_route);
        mTvWarm = (TextView) findViewById(R.id.tv_warm);
        mItemContact = (CommonItemView) findViewById(R.id.item_contact);//紧急联系人
        mItemLocation = (CommonItemView) findViewById(R.id.item_location);//位置保护
        mItemRecord = (CommonItemView) findViewById(R.id.item_record);//录音
        mItemPhone = (CommonItemView) findViewById(R.id.item_phone);//手机
        mItemRuyi = (CommonItemView) findViewById(R.id.item_ruyi);//如意出行
        mSetting_tv = (TextView) findViewById(R.id.setting_tv);

        // The requests only start here and their answers arrive later. Until then the dialog shows
        // the layout's default labels, and the handlers set up next must cope with null fields.
        initData();
        setListener();
    }

    /**
     * Reissues both requests, so the labels and mDataBean follow the current server state after
     * the user changes a setting elsewhere.
     */
    public void setData() {
        initData();
    }

    /**
     * 获取数据，不管有没有设置过通讯录 location 录音 都需要去获取一次
     */
    private void initData() {
        Timber.i("initData: ");
        ShareCarHttp.get().getMenber(new Bean01Callback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean bean) {
                setView(bean);
            }

            // An empty failure handler leaves mData and the labels as they were. On the first load
            // that means they stay null and unstyled.
            @Override
            public void onFailure(String code, Throwable e) {
            }
        });
        ShareCarHttp.get().getConetent(new Bean01Callback<ContentBean>() {
            @Override
            public void onSuccess(ContentBean bean) {
                // Only stored here; no view depends on this response directly.
                mDataBean = bean.data;
            }

            @Override
            public void onFailure(String code, Throwable e) {
            }
        });


    }

    /**
     * Expects bean.data to be non-null. An emergency value of 0 means no contact yet: the setup
     * row is shown and the item is red. Any other value hides the row and turns the item blue.
     * locationSwitch follows the same 0 / non-zero rule.
     */
    public void setView(MemberBean bean) {
        mData = bean.data;
        if (bean.data.emergency == 0) {
            mSetting_tv.setText("去设置");
            mLlSetContact.setVisibility(View.VISIBLE);
            mItemContact.setContentAndrColor("未设置", ResUtil.getColor(R.color.color_FF5656));
        } else {
            mSetting_tv.setText("已设置");
            mLlSetContact.setVisibility(View.GONE);
            mItemContact.setContentAndrColor("已设置", ResUtil.getColor(R.color.color_668CFF));
        }
        if (bean.data.locationSwitch == 0) {
            mItemLocation.setContentAndrColor("未开启", ResUtil.getColor(R.color.color_FF5656));
        } else {
            mItemLocation.setContentAndrColor("保护中", ResUtil.getColor(R.color.color_668CFF));
        }
        // These three items are marked protected on every call, whatever the bean holds.
        mItemRecord.setContentAndrColor("保护中", ResUtil.getColor(R.color.color_668CFF));
        mItemPhone.setContentAndrColor("保护中", ResUtil.getColor(R.color.color_668CFF));
        mItemRuyi.setContentAndrColor("保护中", ResUtil.getColor(R.color.color_668CFF));
    }

    private void setListener() {
        mLlSetContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the member response has arrived, because type_key depends on
                // mData.
                if (mData == null) {
                    return;
                }
                Intent intent = new Intent(mContext, FillPersonActivity.class);
                // Sends 3 when no contact is set and 2 otherwise. The contact item handler below
                // uses the same mapping, so a change here must be made there too.
                if (mData.emergency == 0) {
                    intent.putExtra("type_key", 3);
                } else {
                    intent.putExtra("type_key", 2);
                }
                mContext.startActivity(intent);
            }
        });
        mTvShareRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so that only one bottom sheet is visible when the share-route
                // dialog opens.
                dismiss();
                new ShareRouteDialog(mContext).show();
            }
        });
        mTvWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CallPoliceActivity.class);
                mContext.startActivity(intent);
            }
        });

        mItemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                Intent intent = new Intent(mContext, FillPersonActivity.class);
                if (mData.emergency == 0) {
                    intent.putExtra("type_key", 3);
                } else {
                    intent.putExtra("type_key", 2);
                }
                mContext.startActivity(intent);
            }
        });

        mItemLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                // Needs mData for locationSwitch, but passes mDataBean even if the content request
                // has not succeeded.
                mContext.startActivity(LocationProtectionActivity.newIntent(mContext, mData.locationSwitch, mDataBean));
            }
        });
        mItemRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three RuYiActivity handlers differ only in the integer passed (1, 2 or 3
                // here). None of them waits for either response.
                mContext.startActivity(RuYiActivity.newIntent(mContext, 1, mDataBean));

            }
        });
        mItemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(RuYiActivity.newIntent(mContext, 2, mDataBean));
            }
        });
        mItemRuyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(RuYiActivity.newIntent(mContext, 3, mDataBean));
            }
        });
    }


    /**
     * Only moves items to their set or protected state; a false flag leaves an item unchanged, so
     * this method never reverts anything. Unlike setView, it takes its text from string resources.
     */
    public void setViewStatus(SafeCenterEventBusBean event) {
        if (event.isSetContact) {//设置了紧急联系人
            if (mItemContact != null) {
                mItemContact.setContentAndrColor(ResUtil.getString(R.string.yishezhi), ResUtil.getColor(R.color.color_668CFF));
                mLlSetContact.setVisibility(View.GONE);
            }
        }
        //位置保护
        if (event.isSetLocation) {
            if (mItemLocation != null) {
                mItemLocation.setContentAndrColor(ResUtil.getString(R.string.baohuzhong), ResUtil.getColor(R.color.color_668CFF));
            }
        }
        //录音
        if (event.isSetRecord) {
            if (mItemRecord != null) {
                mItemRecord.setContentAndrColor(ResUtil.getString(R.string.baohuzhong), ResUtil.getColor(R.color.color_668CFF));
            }
        }
        if (event.isSetPhone) {
            if (mItemPhone != null) {
                mItemPhone.setContentAndrColor(ResUtil.getString(R.string.baohuzhong), ResUtil.getColor(R.color.color_668CFF));
            }
        }
        //订单开始后生效
        if (event.isSetRuyi) {
            if (mItemRuyi != null) {
                mItemRuyi.setContentAndrColor(ResUtil.getString(R.string.dingdankaishihoushegnxiao), ResUtil.getColor(R.color.color_668CFF));
            }
        }
    }

}
