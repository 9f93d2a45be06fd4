/*
 * Lets a driver rate the passengers of orders handed over as a JSON list in the intent, of which
 * only orders with status "4" are kept. The first kept order, or one picked in a selection dialog,
 * is shown by setView, which loads the avatar, name and level and fetches the fare. The rating bar
 * stays locked until the label list arrives; after that, each rating change filters the labels by
 * star level into the adapter. Confirm posts the selected labels, star count and ids. Other
 * buttons open the complaint screen, the dialer and a chat, and on destroy the app's task is
 * brought to the front if the app is in the background.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ResUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMKitTools;
import com.example.personal_center.avatar.HeaderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.EvaluateWordsAdapter;
import com.zenretra.driverapp.main.sharecar.bean.EvaluatePassengerBean;
import com.zenretra.driverapp.main.sharecar.bean.EvaluateWordsBean;
import com.zenretra.driverapp.main.sharecar.bean.UnderwayBean;
import com.zenretra.driverapp.main.sharecar.bean.VertualPhoneBean;
import com.zenretra.driverapp.main.sharecar.widget.EvaluateSelectUserInfoDialog;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.SelectTravelBean;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.utils.AppUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.PreferencesUtils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EvaluateUserActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_select_user)
    ImageView mIvSelectUser;
    @BindView(R.id.ll_select_user)
    LinearLayout mLlSelectUser;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_call_phone)
    ImageView mIvCallPhone;
    @BindView(R.id.iv_send_msg)
    ImageView mIvSendMsg;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rating_bar_evaluate)
    RatingBar mRatingBarEvaluate;
    @BindView(R.id.tv_evaluate_tip)
    TextView mTvEvaluateTip;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    private EvaluateWordsAdapter mAdapter;

    private String imgPath = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";
    /**
     * Orders read from the intent that have status "4"; it stays empty when no "list" extra is
     * present.
     */
    private List<UnderwayBean.DataBean> mData = new ArrayList<>();
    /**
     * Chat id for the shown passenger, formed in setView; while it is null the chat button only
     * hides the badge.
     */
    private String mRCloudId = null;
    /**
     * String form of the shown order's id, used by the call button; while it is empty the call
     * button does nothing.
     */
    private String mOrderId;
    private PreferencesUtils mPreferencesUtils;
    private EvaluateSelectUserInfoDialog mDialog;
    /**
     * The order currently on screen; it is null until setView runs, and confirm does nothing while
     * it is null.
     */
    private UnderwayBean.DataBean mCurrentBean;
    /**
     * All evaluation labels from the server; it is null until that request succeeds, and splitData
     * does nothing while it is null.
     */
    private List<EvaluatePassengerBean.DataBean> mEvaluatePassengers;

    /**
     * Always two decimals, for example 15 is formatted as "15.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluate_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferencesUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
        resoveIntent();
        initTitleBar();
        // With no qualifying orders, nothing is shown and mCurrentBean stays null.
        if (mData.size() > 0) {
            setView(mData.get(0));
        }
        // The adapter must exist before the label request can return, because the success callback
        // fills it through splitData.
        initRecycler();
        getEvaluateData();
        initDialog();
    }

    private void initDialog() {
        mDialog = new EvaluateSelectUserInfoDialog(this);
        // Picking an order in the dialog switches the whole screen to that order through setView.
        mDialog.setOnClickItemViewListener(new EvaluateSelectUserInfoDialog.OnClickItemViewListener() {
            @Override
            public void onClickView(UnderwayBean.DataBean data) {
                setView(data);
            }
        });
    }

    private void getEvaluateData() {
        // Rating is locked and preset to five stars while the labels load, so the listener can't
        // fire before there is label data to filter.
        mRatingBarEvaluate.setClickable(false);
        mRatingBarEvaluate.setStar(5);
        showWaitingDialog("请稍等...", true);
        ShareCarHttp.get().getEvaluatePassengeLabel(new Bean01Callback<EvaluatePassengerBean>() {
            @Override
            public void onSuccess(EvaluatePassengerBean bean) {
                dismissWaitingDialog();
                mEvaluatePassengers = bean.data;
                mRatingBarEvaluate.setClickable(true);
                setListener();
                // Shows the five-star labels to match the preset rating.
                getEvaluateTip(5);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    private void resoveIntent() {
        String data = getIntent().getStringExtra("list");
        if (data != null) {
            Gson gson = new Gson();
            // The TypeToken carries the generic list type, so Gson builds DataBean elements rather
            // than plain maps.
            List<UnderwayBean.DataBean> underwayBeans = gson.fromJson(data, new TypeToken<List<UnderwayBean.DataBean>>() {
            }.getType());
            for (UnderwayBean.DataBean bean : underwayBeans) {
                // Compares in constant-first order, so an order with a null status is simply
                // skipped.
                if ("4".equals(bean.orderStatus)) {
                    mData.add(bean);
                }
            }
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EvaluateUserActivity.this, ComplaintActivity.class);
                // The complaint screen opens even with no order shown, just without an orderId
                // extra.
                if (mCurrentBean != null) {
                    intent.putExtra("orderId", mCurrentBean.orderId);
                }
                startActivity(intent);
            }
        });
    }

    private void setView(UnderwayBean.DataBean data) {
        mCurrentBean = data;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_avatar).transform(new CircleCrop());
        Glide.with(this).applyDefaultRequestOptions(options)
                .load(HeaderUtils.getHeaderImageSources(data.passengerAvatar))
                .into(mIvAvatar);
        mTvName.setText(MatchUtils.place(data.passengerName));
        mTvLevel.setText(data.passengerStarLevelRemark);
        // The chat id is the passenger id followed by the literal suffix "memberId".
        mRCloudId = data.passengerId + "memberId";
        mOrderId = data.orderId + "";
        getTotalMoney();
        //设置未读消息为0
        mTvMsgCount.setVisibility(View.GONE);

    }

    /**
     * Fetches the trip for the shown order and displays total times the stored "price_conff"
     * coefficient plus the thank fee. For example, total "10", coefficient "1.2" and thank fee "3"
     * give 10 * 1.2 + 3 = 15, shown as "15.00".
     */
    private void getTotalMoney() {
        MineHttp.get().selectTravel(mCurrentBean.orderId, new Bean01Callback<SelectTravelBean>() {
            @Override
            public void onSuccess(SelectTravelBean bean) {
                dismissWaitingDialog();
                String s = mPreferencesUtils.getString("price_conff");
                if (TextUtils.isEmpty(s)) {
                    // With no stored coefficient the total is used unscaled.
                    s = "1";
                }
                String thankFee = bean.getData().getThankFee();

                // Double.valueOf throws NumberFormatException on a non-numeric string, which here
                // would end the callback before the price is set.
                String s1 = mDecimalFormat.format(Double.valueOf(bean.getData().getTotal()) * Double.valueOf(s) + Double.valueOf(thankFee));

                mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), s1));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });
    }

    private void setListener() {
        mRatingBarEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(final float ratingCount) {
                getEvaluateTip(ratingCount);
            }
        });
    }

    /**
     * Builds the label list for one star level, with the first label preselected. If no label
     * matches, the adapter gets an empty list. The local list shadows the mData field.
     */
    private void splitData(int type) {
        if (mEvaluatePassengers != null) {
            List<EvaluateWordsBean> mData = new ArrayList<>();
            for (EvaluatePassengerBean.DataBean bean : mEvaluatePassengers) {
                if (bean.level == type) {
                    mData.add(new EvaluateWordsBean(bean.evaluateId, bean.content, false));
                }
            }
            if (!mData.isEmpty()) {
                mData.get(0).isSelected = true;
            }
            mAdapter.setNewData(mData);

        }
    }

    /**
     * Maps a whole-number rating from 1 to 5 to a tip text and a label level. Because the equality
     * checks are exact, any other value, such as 2.5 or 0, keeps level 5 and leaves the previous
     * tip text on screen.
     */
    private void getEvaluateTip(float ratingCount) {
        int level = 5;
        if (ratingCount == 1) {
            level = 1;
            mTvEvaluateTip.setText("一星乘客");
        } else if (ratingCount == 2) {
            level = 2;
            mTvEvaluateTip.setText("两星乘客");
        } else if (ratingCount == 3) {
            level = 3;
            mTvEvaluateTip.setText("三星乘客");
        } else if (ratingCount == 4) {
            level = 4;
            mTvEvaluateTip.setText("四星乘客");
        } else if (ratingCount == 5) {
            level = 5;
            mTvEvaluateTip.setText("五星乘客");
        }
        splitData(level);
    }

    private void initRecycler() {
        // Lays the labels out one per line, aligned to the left.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager().singleItemPerLine().setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(flowLayoutManager);
        mAdapter = new EvaluateWordsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.ll_select_user, R.id.iv_send_msg, R.id.iv_call_phone, R.id.tv_confirm, R.id.tv_finish})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClickView(View view) {
        // The switch compares the result of RCaster's cast with R ids, so each case below must
        // match that mapped id.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_confirm:
                if (mCurrentBean == null) {
                    break;
                }
                // The cast drops any fraction, so a product of 3.9 becomes 3 stars.
                int ratingCount = (int) (mRatingBarEvaluate.getProgress() * 5);
                List<EvaluateWordsBean> selectedData = mAdapter.getSelectedData();
                StringBuilder sb = new StringBuilder();
                int size = selectedData.size();
                int count = 0;
                for (EvaluateWordsBean bean : selectedData) {
                    String content = bean.content;
                    // Adds a comma after every label but the last, so labels "a" and "b" give
                    // "a,b"; with no labels the string is empty.
                    if (count == size - 1) {
                        sb.append(content);
                    } else {
                        sb.append(content).append(",");
                    }
                    count++;
                }
                showWaitingDialog("评价中...", true);
                ShareCarHttp.get().evaluatePassenger(sb.toString(), mCurrentBean.orderId + "", mCurrentBean.passengerId + ""
                        , ratingCount + "", new Bean01Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                dismissWaitingDialog();
                                showOneToast("评价成功!");
                                // With a single order the screen closes. Otherwise the order is
                                // only flagged as evaluated and stays shown, so the driver can
                                // pick another order.
                                if (mData.size() == 1) {
                                    finish();
                                } else {
                                    for (UnderwayBean.DataBean bean1 : mData) {
                                        // Matches on orderId by ==, so every entry sharing the
                                        // shown order's id is flagged.
                                        if (bean1.orderId == mCurrentBean.orderId) {
                                            bean1.isEvaluated = true;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String msg, Throwable e) {
                                dismissWaitingDialog();
                                showOneToast(msg);
                            }
                        });
                break;
            case R.id.iv_call_phone:
                if (!TextUtils.isEmpty(mOrderId)) {
                    showWaitingDialog("请稍等...", true);
                    ShareCarHttp.get().getVertualPhone("" + mOrderId, new Bean01Callback<VertualPhoneBean>() {
                        @Override
                        public void onSuccess(VertualPhoneBean bean) {
                            dismissWaitingDialog();
                            if (!TextUtils.isEmpty(bean.data)) {
                                // ACTION_DIAL only fills in the dialer with the number; the user
                                // still has to place the call.
                                makePhone(bean.data);
                            }
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            dismissWaitingDialog();
                            showOneToast(msg);
                        }
                    });
                }

                break;
            case R.id.iv_send_msg:
                mTvMsgCount.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mRCloudId)) {
                    DLCIMKitTools.getInstance(this).startConversation(1, mRCloudId, "聊天");
                }
                break;
            case R.id.ll_select_user:
                // The selection dialog is offered only when there is more than one order to choose
                // from.
                if (mData != null && mData.size() > 1) {
                    showUserSelectDialog();
                }

                break;
            case R.id.tv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    private void showUserSelectDialog() {
        // Gives the order list to the dialog; picking an entry reaches setView through the
        // listener set in initDialog.
        mDialog.setData(mData);
    }

    public void makePhone(String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 关闭时将磨人任务置前
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setTopApp(this);
    }

    /**
     * When the app isn't in the foreground, scans up to 100 running tasks and moves the first one
     * whose top activity belongs to this package to the front; later matches are ignored because
     * of the return.
     */
    public void setTopApp(Context context) {
        if (!AppUtils.isRunningForeground(context)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : appTask) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    return;
                }
            }
        }
    }
}
