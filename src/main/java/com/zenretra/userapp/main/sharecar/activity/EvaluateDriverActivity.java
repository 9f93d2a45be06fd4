/*
 * Lets a passenger rate the driver of a finished order. The order id passed through getNewIntent
 * loads the order details, which are kept in mData and shown in the header and price views. Each
 * change of the star rating updates the tip text and reloads the list of selectable evaluation
 * phrases. Confirm sends the selected phrase, star count, order id and driver id. The call,
 * price-detail, complaint and confirm actions all read mData, so they depend on the order details
 * having loaded.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.example.personal_center.avatar.HeaderUtils;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.EvaluateWordsAdapter;
import com.zenretra.userapp.main.sharecar.bean.EvaluateDriverEvaluatrBean;
import com.zenretra.userapp.main.sharecar.bean.EvaluateListBean;
import com.zenretra.userapp.main.sharecar.bean.EvaluateWordsBean;
import com.zenretra.userapp.main.sharecar.bean.PassengerOrderInfoBean;
import com.zenretra.userapp.main.sharecar.bean.PrivateNumberBean;
import com.zenretra.userapp.mine.widget.OrderPayDetailsDialog;
import com.zenretra.userapp.mine.widget.RatingBar;
import com.zenretra.userapp.utils.BigDecimalUtil;
import com.zenretra.utils.MatchUtils;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价司机
 */

public class EvaluateDriverActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.ratingBar_driver)
    RatingBar mRatingBarDriver;
    @BindView(R.id.tv_car_num_color_type)
    TextView mTvCarNumColorType;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_get_core)
    TextView mTvGetCore;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    @BindView(R.id.ratingBar_evaluate)
    RatingBar mRatingBarEvaluate;
    @BindView(R.id.tv_evaluate_tip)
    TextView mTvEvaluateTip;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private String imgPath = "https://timgsa.baidu" +
            ".com/timg?image&quality=80&size=b9999_10000&sec=1542202963199&di=16565c6984d60ed59ebb728969e36b25&imgtype" +
            "=0&src=http%3A%2F%2Fpic34.nipic.com%2F20131104%2F9385368_173138353000_2.jpg";
    private EvaluateWordsAdapter mAdapter;
    private List<EvaluateWordsBean> mEvaluateWordsBeans;
    /**
     * Formats amounts with exactly two decimals, e.g. 23.5 becomes "23.50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    /**
     * Order details from passengerOrderInfo; null until that request succeeds.
     */
    private PassengerOrderInfoBean.DataBean mData;

    /**
     * Builds the launch intent; the order id travels under "order_id", which initData reads back.
     */
    public static Intent getNewIntent(Context context, int orderId) {
        Intent intent = new Intent(context, EvaluateDriverActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        // 指定使用的布局id
        return R.layout.activity_evaluate_driver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
        setListener();
        initRecycler();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without the extra, -1 is sent as the order id.
        int orderId = intent.getIntExtra("order_id", -1);
        showWaitingDialog(R.string.qingshaohou, true);
        ShareCarHttp.get().passengerOrderInfo(orderId, new Bean01Callback<PassengerOrderInfoBean>() {
            @Override
            public void onSuccess(PassengerOrderInfoBean passengerOrderInfoBean) {
                // mData must be set before setView, since setView reads the pay fields from mData
                // rather than from its argument.
                mData = passengerOrderInfoBean.getData();
                setView(passengerOrderInfoBean.getData());
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String result, Throwable throwable) {
                showToast(result);
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Replaces the adapter's items with one unselected entry per phrase, keeping the server's
     * order and evaluate ids.
     */
    private void getData(List<EvaluateListBean.DataBean> dataList) {
        mEvaluateWordsBeans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            EvaluateListBean.DataBean dataBean = dataList.get(i);
            EvaluateWordsBean wordsBean = new EvaluateWordsBean(dataBean.getEvaluateId(), dataBean.getContent(),
                    false);
            mEvaluateWordsBeans.add(wordsBean);
        }
        mAdapter.setNewData(mEvaluateWordsBeans);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the order details arrive there is no order id, so taps are ignored.
                if (mData == null) {
                    return;
                }
                final Intent intent = ComplaintActivity.newIntent(getActivity(), "" + mData.getOrderId());
                startActivity(intent);
            }
        });
    }

    private void setView(PassengerOrderInfoBean.DataBean dataBeans) {
        // Loads the driver's avatar cropped to a circle, shows the driver icon until it loads, and
        // caches it on disk.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_driver)
                        .transform(new CircleCrop()))
                .load(HeaderUtils.getHeaderImageSources(dataBeans.getDriverAvatar()))
                .into(mIvAvatar);
        mTvName.setText(MatchUtils.place(dataBeans.getDriverName()));
        mTvOrderCount.setText(String.format(ResUtil.getString(R.string.danshu_), dataBeans.getOrderCount() + ""));
        // The driver's own rating always shows five stars; it is not taken from the order.
        mRatingBarDriver.setStar((float) 5.0);
        mTvCarNumColorType.setText(dataBeans.getPlateNumber() + "   " + dataBeans.getCardTypeCorlor());
        String priceValue;
        // Checked for null before unboxing in the comparison below, so a missing flag takes the
        // no-refund path.
        final Integer pcSuccess = mData.getPcSuccess();
        String thankFee = "0";
        if (mData.getThankFee() != null) {
            thankFee = mData.getThankFee();
        }

        // The amount is the fare plus the thanks fee, with a null thanks fee counted as 0; e.g.
        // needPay "20" and thankFee "3.5" give "23.50". Both must be numeric strings or
        // Double.valueOf throws.
        priceValue = mDecimalFormat.format(Double.valueOf(mData.getNeedPay()) + Double.valueOf(thankFee));
        // When pcSuccess is 1, the formatted sum and the refund fee go to BigDecimalUtil.sub at
        // scale 2, and its result replaces the amount.
        if (pcSuccess != null && pcSuccess == 1) {
            String needPay = String.valueOf(mData.getPcRefundFee());
            priceValue =
                    BigDecimalUtil.sub(mDecimalFormat.format(Double.valueOf(mData.getNeedPay()) + Double.valueOf
                                    (thankFee)),
                            needPay,
                            2);
        }

        mTvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), priceValue));
        mTvGetCore.setText("支付成功");
    }

    private void setListener() {
        // Starts at five stars and fetches the five-star phrases at once, before the user touches
        // the bar.
        mRatingBarEvaluate.setStar(5);
        getEvaluateTip(5);
        mTvEvaluateTip.setText("还不错，五星老司机");
        mRatingBarEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                getEvaluateTip(ratingCount);
            }
        });
    }

    /**
     * Only whole values 1 to 5 change the tip text; any other value keeps the previous tip. The
     * phrase request uses the rating truncated to int, so 3.5 asks for the 3-star list.
     */
    private void getEvaluateTip(float ratingCount) {
        if (ratingCount == 1.0) {
            mTvEvaluateTip.setText("还不错，一星老司机");
        }
        if (ratingCount == 2.0) {
            mTvEvaluateTip.setText("还不错，两星老司机");
        }
        if (ratingCount == 3.0) {
            mTvEvaluateTip.setText("还不错，三星老司机");
        }
        if (ratingCount == 4.0) {
            mTvEvaluateTip.setText("还不错，四星老司机");
        }
        if (ratingCount == 5.0) {
            mTvEvaluateTip.setText("还不错，五星老司机");
        }

        // A failed request leaves the previous phrase list in place.
        ShareCarHttp.get().evaluateList((int) ratingCount, new Bean01Callback<EvaluateListBean>() {
            @Override
            public void onSuccess(EvaluateListBean evaluateListBean) {
                getData(evaluateListBean.getData());
            }

            @Override
            public void onFailure(String result, Throwable throwable) {

            }
        });
    }

    private void initRecycler() {
        // Lays the phrases out one per line and left-aligned; auto-measure lets the list size
        // itself to its content.
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager()
                .singleItemPerLine()
                //对齐方式
                .setAlignment(Alignment.LEFT);
        mFlowLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mFlowLayoutManager);

        // getData fills this adapter from the evaluateList callback, so it must exist before that
        // response is handled.
        mAdapter = new EvaluateWordsAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.tv_confirm, R.id.tv_call, R.id.tv_price_detail})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //提交评价
                int startCount = (int) (mRatingBarEvaluate.getProgress() * 5);
                // While the phrase list is still empty, the selected position (e.g. 0) is not
                // below the size 0, so submitting waits for data instead of reading a missing
                // item.
                if (mAdapter.getSelectPosition() >= mAdapter.getData().size()) {
                    showToast("请稍等，获取数据中...");
                    return;
                }
                String tag = mAdapter.getItem(mAdapter.getSelectPosition()).content;
                // An empty phrase counts as no selection.
                if (TextUtils.isEmpty(tag)) {
                    showToast("请选择司机评价");
                    return;
                }
                showWaitingDialog(R.string.qingshaohou, true);
                ShareCarHttp.get()
                        .orderEvaluatePassenger(tag, mData.getOrderId(), startCount, mData.getDriverId(),
                                new Bean01Callback<EvaluateDriverEvaluatrBean>() {
                                    @Override
                                    public void onSuccess(EvaluateDriverEvaluatrBean evaluateDriverEvaluatrBean) {
                                        showToast("评价成功");
                                        finish();
                                        dismissWaitingDialog();
                                    }

                                    @Override
                                    public void onFailure(String result, Throwable throwable) {
                                        showToast(result);
                                        dismissWaitingDialog();
                                    }
                                });
                break;
            // Asks the server for a number for this order and opens the dialer with whatever
            // number comes back.
            case R.id.tv_call:
                //呼叫司机
                ShareCarHttp.get().privateNumber(mData.getOrderId(), new Bean01Callback<PrivateNumberBean>() {
                    @Override
                    public void onSuccess(PrivateNumberBean privateNumberBean) {
                        final String data = privateNumberBean.getData();
                        makePhone(data);
                    }

                    @Override
                    public void onFailure(String result, Throwable throwable) {
                        showToast(result);
                    }
                });
                break;
            case R.id.tv_price_detail:
                showPayDetailDialog();
                break;

        }
    }

    /**
     * Joins the contents with commas and no trailing comma: ["clean", "on time"] gives "clean,on
     * time", and an empty list gives no text.
     */
    private String getTag(List<EvaluateWordsBean> data) {
        String tag = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                tag += data.get(i).content;
            } else {
                tag += data.get(i).content + ",";
            }
        }
        return tag;
    }

    private void showPayDetailDialog() {
        OrderPayDetailsDialog dialog = new OrderPayDetailsDialog(EvaluateDriverActivity.this);

        String payTypeName = "";

        if (mData.getPayType() == null) {
            payTypeName = "";
        } else {
            // Maps the pay type code to its label; null or any code outside 1 to 5 shows no label.
            switch (mData.getPayType()) {
                case "1":
                    payTypeName = "支付宝";
                    break;
                case "2":
                    payTypeName = "公众号支付";
                    break;
                case "3":
                    payTypeName = "小程序支付";
                    break;
                case "4":
                    payTypeName = "微信";
                    break;
                case "5":
                    payTypeName = "余额支付";
                    break;
                default:
                    payTypeName = "";
                    break;
            }
        }

        final Integer pcSuccess = mData.getPcSuccess();
        String thankFee = "0";
        if (mData.getThankFee() != null) {
            thankFee = mData.getThankFee();
        }

        String value = mDecimalFormat.format(Double.valueOf(mData.getNeedPay()) + Double.valueOf(thankFee));
        // Holds the refund fee passed to the dialog. It stays "0" unless pcSuccess is 1, and the
        // payable amount is computed the same way as in setView.
        String needPay = "0";
        if (pcSuccess != null && pcSuccess == 1) {
            needPay = String.valueOf(mData.getPcRefundFee());
            value = BigDecimalUtil.sub(mDecimalFormat.format(Double.valueOf(mData.getNeedPay()) + Double.valueOf
                    (thankFee)), needPay, 2);
        }

        // Arguments in order: payable amount, order total, raw thanks fee (possibly null), pay
        // type label, discount and refund.
        dialog.setDataAndShow(value,
                mDecimalFormat.format(Double.valueOf(mData.getTotal())),
                mData.getThankFee(),
                payTypeName,
                mDecimalFormat.format(mData.getDiscountsFee()),
                needPay);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void makePhone(String phoneNumber) {
        //跳转到拨号界面，同时传递电话号码
        Uri uri = Uri.parse("tel:" + phoneNumber);;
        Intent dialIntent = new Intent();
        dialIntent.setAction(Intent.ACTION_DIAL);
        dialIntent.setData(uri);
        startActivity(dialIntent);
    }

}
