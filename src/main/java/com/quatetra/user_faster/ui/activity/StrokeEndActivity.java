/*
 * Shows the trip-ended screen for one order. It reads the order bean passed in the launch intent,
 * fills the view binding with the driver's avatar, star rating, car, name and the amount due, and
 * wires four clicks: close, submit rating, call driver and price detail. Submitting sends the
 * order id and the rating bar's value through the presenter, and setCompailOrderData closes the
 * screen on a 200 code. Calling first asks a server switch: a code of 1 goes through the
 * presenter's private-number request and setPrivateNumberData, and anything else dials the
 * driver's real phone, both ending in makePhone's confirm dialog. initIntentData must run before
 * initStatusView and the listeners, because they all read the fields it sets.
 */
package com.quatetra.user_faster.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dlc.commonlibrary.utils.ResUtil;

import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.http.HttpManager;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutStrokeEndBinding;
import com.quatetra.user_faster.present.StrokeEndPresenter;
import com.quatetra.user_faster.ui.entity.CompailOrderEntity;
import com.quatetra.user_faster.ui.entity.OrderMemberInfoEntity;
import com.quatetra.user_faster.ui.entity.PlaceOrderEntity;
import com.quatetra.user_faster.ui.entity.PrivateNumberEntity;
import com.quatetra.user_faster.ui.widget.PublicMsgDialog;
import com.zenretra.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * @describe 行程结束界面
 */
public class StrokeEndActivity extends BaseActivity<StrokeEndPresenter, UfasterActLayoutStrokeEndBinding>
        implements Contracts.StrokeEndActivityView {

    private static final String TGA = StrokeEndActivity.class.getSimpleName();
    /**
     * Driver part of the order bean, set in initIntentData; the status views and both call paths
     * read from it.
     */
    private OrderMemberInfoEntity.DataBean.MemberDataBean driverData;
    private PlaceOrderEntity.DataBean placeOrderEntity;
    /**
     * Money always shows two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    /**
     * The bean travels as a Serializable extra under the key "PlaceOrderEntity", the same key
     * initIntentData reads back.
     */
    public static void newInstance(Context context, PlaceOrderEntity.DataBean placeOrderEntity) {
        Intent intent = new Intent(context, StrokeEndActivity.class);
        intent.putExtra("PlaceOrderEntity", placeOrderEntity);
        context.startActivity(intent);
    }


    private void initIntentData(){
        // The screen must be started through newInstance, since the next line reads the driver
        // straight from this bean.
        this.placeOrderEntity = ((PlaceOrderEntity.DataBean) getIntent().getSerializableExtra("PlaceOrderEntity"));
        this.driverData = this.placeOrderEntity.getDriver();
    }

    private void initStatusView(){
        // Picasso loads the avatar from the source built by HeaderUtils and shows the default
        // image if loading fails.
        Picasso.with(this).load(HeaderUtils.getHeaderImageSources(this.driverData.getMemberAvatar())).error(R.mipmap.ic_default_img).into(((UfasterActLayoutStrokeEndBinding) this.mViewBinding).ivAvatar);
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).tvTotalPrice.setText(String.format(ResUtil.getString(R.string.price_), new Object[]{mDecimalFormat.format(this.placeOrderEntity.getNeedPay())}));
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).ratingBarEvaluate.setStar(this.driverData.getStarLevel());
        // A level of 4 or more gets the longer praise text, e.g. 4 gives "还不错，4星老司机", while 3
        // gives just "3星司机".
        if (this.driverData.getStarLevel() >= 4) {
            ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).tvEvaluateTip.setText("还不错，" + this.driverData.getStarLevel() + "星老司机");
        } else {
            ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).tvEvaluateTip.setText(this.driverData.getStarLevel() + "星司机");
        }
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).carName.setText(this.driverData.getCardNumber());
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).carColor.setText(this.driverData.getCardTypeCorlor());
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).driverName.setText(this.driverData.getMemberLoginName());
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).driverScore.setText(String.valueOf(this.driverData.getStarLevel()));
        ((UfasterActLayoutStrokeEndBinding) this.mViewBinding).tvOrderNum.setText(String.valueOf(this.placeOrderEntity.getId()));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_stroke_end;
    }

    @Override
    protected StrokeEndPresenter createPresent() {
        return new StrokeEndPresenter();
    }

    @Override
    protected void initView(Bundle bundle) {
        this.mViewBinding.titleBar.leftExit(this);
        // Must come before initStatusView and the click listeners, which all read placeOrderEntity
        // and driverData.
        initIntentData();
        initStatusView();
        this.mViewBinding.btnZbpj.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StrokeEndActivity.this.finish();
            }
        });
        this.mViewBinding.btnTjpj.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String orderId = String.valueOf(StrokeEndActivity.this.placeOrderEntity.getId());
                // The rating sent is whatever the rating bar reports from getProgress2 at click
                // time, turned into text.
                String evaluateStar = String.valueOf(((UfasterActLayoutStrokeEndBinding) StrokeEndActivity.this.mViewBinding).ratingBarEvaluate.getProgress2());
                // Sends fixed comment text, type "1" and an empty last argument; the presenter's
                // answer comes back through setCompailOrderData.
                StrokeEndActivity.this.getP().getCompailOrderData(orderId, evaluateStar, "暂未开发，默认", "1", "");
            }
        });
        this.mViewBinding.imgCallPhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When the driver has no real phone number the click does nothing at all.
                if (!TextUtils.isEmpty(StrokeEndActivity.this.driverData.getRealMemberPhone())) {
                    // The server switch decides whether a private (masked) number is used
                    HttpManager.getInstance(StrokeEndActivity.this).get("https://www.rides.example/static/ganxiefei/sjkg").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                        public void onSubscribe(Disposable d) {
                        }

                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Only a JSON "code" of exactly 1 allows the private number; any
                                // other code gives false, and a body that is not JSON or lacks
                                // "code" throws into the catch, which also falls back to the real
                                // phone.
                                boolean status = new JSONObject(responseBody.string()).getInt("code") == 1;
                                StrokeEndActivity.this.getPrivateNumber(status);
                            } catch (Exception e) {
                                e.printStackTrace();
                                StrokeEndActivity.this.getPrivateNumber(false);
                            }
                        }

                        // A failed request likewise dials the driver's real number, so the call
                        // button still works when the switch cannot be read.
                        public void onError(Throwable e) {
                            StrokeEndActivity.this.getPrivateNumber(false);
                        }

                        public void onComplete() {
                        }
                    });
                }
            }
        });
        this.mViewBinding.tvPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers are turned into strings here; the details screen shows the three amounts
                // exactly as passed and fetches the itemised fees by the order id.
                StrokeEndChargeDetailsActivity.newInstance(StrokeEndActivity.this,String.valueOf(placeOrderEntity.getId()),String.valueOf(placeOrderEntity.getDiscountFee()),String.valueOf(placeOrderEntity.getExpectPrice()),String.valueOf(placeOrderEntity.getNeedPay()));
            }
        });
    }

    public void setCompailOrderData(CompailOrderEntity compailOrderEntity) {
        // Only code 200 counts as success; the screen then closes, while on failure it stays open
        // so the rating can be sent again.
        if (compailOrderEntity.getCode() == 200) {
            ToastUtils.showLong(this, "提交成功");
            finish();
        } else {
            ToastUtils.showLong(this, "提交失败");
        }
    }

    /**
     * true asks the presenter for a private number, whose reply arrives in setPrivateNumberData;
     * false dials the real phone at once.
     */
    private void getPrivateNumber(boolean isAllow) {
        if (isAllow) {
            getP().getPrivateNumber(String.valueOf(this.placeOrderEntity.getId()));
        } else {
            makePhone(this.driverData.getRealMemberPhone());
        }
    }

    public void setPrivateNumberData(PrivateNumberEntity privateNumberEntity) {
        if (privateNumberEntity.getCode() == 200) {
            // On success the number to dial is carried in the alertMsg field; any other code shows
            // nothing.
            makePhone(privateNumberEntity.getAlertMsg());
        }
    }

    /**
     * Builds an anonymous PublicMsgDialog whose overrides supply the title, the number as message
     * and the two button labels. Confirm opens the dialer with a tel: URI; ACTION_DIAL only fills
     * in the number and leaves the user to place the call.
     */
    public void makePhone(String privateNumber) {
        PublicMsgDialog publicMsgDialog = new PublicMsgDialog(this) {
            protected String setTitle() {
                return "提示";
            }

            protected String setMessage() {
                return privateNumber;
            }

            protected void setSure() {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + privateNumber));
                StrokeEndActivity.this.startActivity(intent);

            }

            protected void setSure1() {

            }

            protected String setSureTitle() {
                return "拨打";
            }

            protected String setSure1Title() {
                return "取消";
            }

            // Returns View.VISIBLE, so the second button, labelled cancel, stays shown.
            protected int setSure1VisibilityGONE() {
                return View.VISIBLE;
            }
        };
        publicMsgDialog.show();
    }

    /**
     * Nothing to load here; all data comes from the intent during initView.
     */
    protected void initData() {
    }
}
