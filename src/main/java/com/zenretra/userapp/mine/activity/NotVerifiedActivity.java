/*
 * Collects identity details and enables the submit button only once all six are present: a name,
 * an ID card number, an address picked from a province/city/district dialog, a sex picked from a
 * dialog, and photos of both sides of the card. Text watchers, dialog callbacks and the image
 * result each update one piece of state and then call checkCanSummit, which recomputes the
 * button's enabled state from scratch. Photo selection runs in two steps: a click records which
 * side in mPhotoType, then the picker's result is routed by that flag to the matching path field
 * and ImageView.
 */
package com.zenretra.userapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.base.address.AddressParser;
import com.zenretra.userapp.mine.widget.SelectAddressDialog;
import com.zenretra.userapp.mine.widget.SelectDialog;
import com.zenretra.userapp.mine.widget.SelectSexDialog;

import java.util.ArrayList;

/**
 * 认证
 */
public class NotVerifiedActivity extends BaseActivity {

    /**
     * Request code for both camera and album launches; onActivityResult accepts only this code.
     */
    private static final int REQUEST_CODE_PHOTO = 10001;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlSelectAddress;
    @BindView(R.id.ll_select_sex)
    LinearLayout mLlSelectSex;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card_num)
    EditText mEtIdCardNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.iv_id_card_positive)
    ImageView mIvIdCardPositive;
    @BindView(R.id.iv_id_card_negative)
    ImageView mIvIdCardNegative;
    @BindView(R.id.btn_summit)
    Button mBtnSummit;

    /**
     * Which ID side the next picker result belongs to; it is written before each picker launch and
     * read in uploadImg, where any value other than 0 is treated as the negative side.
     */
    private int mPhotoType;// 0正面1反面
    /**
     * Set to true by the dialog callbacks and never reset, so a choice once made keeps counting as
     * complete.
     */
    private boolean selectCity = false;
    private boolean selectSex = false;
    /**
     * Local path of the chosen image; an empty value means no photo yet, which keeps submit
     * disabled.
     */
    private String mPositiveImgPath = "";
    private String mNegativeImgPath = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_not_verified;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound fields are used here, so they must already be populated when super.onCreate
        // returns.
        initTitleBar(mTitlebar);
        initPicker();
        initEvent();
    }

    private void initEvent() {
        // Both fields are watched, so typing or deleting in either one re-evaluates the button;
        // the trim in checkCanSummit makes whitespace-only input count as empty.
        mEtIdCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCanSummit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCanSummit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Recomputes from all six inputs on every call, so call order doesn't matter; for example, a
     * filled name and ID with both dialogs chosen but only the front photo set leaves the button
     * disabled.
     */
    private void checkCanSummit() {
        String id = mEtIdCardNum.getText().toString().trim();
        String name = mEtName.getText().toString().trim();

        if (!TextUtils.isEmpty(id)
                &&!TextUtils.isEmpty(name)
                &&selectCity
                &&selectSex
                &&!TextUtils.isEmpty(mNegativeImgPath)
                &&!TextUtils.isEmpty(mPositiveImgPath)){
            mBtnSummit.setEnabled(true);
        } else {
            mBtnSummit.setEnabled(false);
        }
    }

    private void initPicker() {
        // Configures the shared picker instance for single selection, which onActivityResult
        // relies on when it reads only the first item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
    }

    @OnClick({R.id.ll_select_address, R.id.ll_select_sex
            , R.id.iv_id_card_positive, R.id.iv_id_card_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_address:
                // The anonymous subclass overrides the selection callback; the displayed address
                // is the three names joined with no separators.
                SelectAddressDialog selectAddressDialog = new SelectAddressDialog(NotVerifiedActivity.this) {
                    @Override
                    protected void selectAddress(String province, String city, String district, int provinceIndex, int cityIndex, int districtIndex) {
                        mTvAddress.setText(province+city+district);
                        selectCity = true;
                        checkCanSummit();
                    }
                };
                selectAddressDialog.show();
                // The province list is loaded through AddressParser and handed to the dialog after
                // it is shown.
                selectAddressDialog.updateView(AddressParser.getProvinces(this));
                break;
            case R.id.ll_select_sex:
                // The overridden method is named selectAddress but receives the chosen sex string.
                new SelectSexDialog(getActivity()){
                    @Override
                    protected void selectAddress(String sex) {
                        mTvSex.setText(sex);
                        selectSex = true;
                        checkCanSummit();
                    }
                }.show();
                break;
            case R.id.iv_id_card_negative:
                // Set before the dialog opens so the later picker result lands in the right slot.
                mPhotoType = 1;
                showIdCardDialog();
                break;
            case R.id.iv_id_card_positive:
                mPhotoType = 0;
                showIdCardDialog();
                break;
        }
    }

    private void showIdCardDialog() {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setTvItemTopText(getString(R.string.paizhao));
        dialog.setTvItemBottomText(getString(R.string.congxiangcexuanze));
        dialog.setOnClickSelectListener(new SelectDialog.OnClickSelectListener() {
            @Override
            public void onClickItemTop() {
                takePhoto();
            }

            @Override
            public void onClickItemBottom() {
                openAlbum();
            }
        });
        dialog.show();
    }

    private void takePhoto() {
        // Differs from openAlbum only by the TAKE extra set to true; both use the same request
        // code.
        Intent mIntent = new Intent(NotVerifiedActivity.this,  ImageGridActivity.class);
        mIntent.putExtra("TAKE",true);
        startActivityForResult(mIntent,REQUEST_CODE_PHOTO);
    }

    private void openAlbum() {
        Intent mIntent = new Intent(NotVerifiedActivity.this, ImageGridActivity.class);
        startActivityForResult(mIntent,REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any other result: the result code must be 1004, the request code must be this
        // screen's, and data must be present.
        if (resultCode ==1004&&requestCode == REQUEST_CODE_PHOTO && data != null) {
            //获取选择器返回的数据
            ArrayList<ImageItem> images = ( ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
            // Only the first item's path is used, which matches single-select mode.
            String url = images.get(0).path;
            uploadImg(url);
        }
    }

    private void uploadImg(String url) {
        // Both branches store the path, show the image with Glide and recheck the button; only the
        // target fields differ.
        if (mPhotoType==0){
            mPositiveImgPath = url;
            Glide.with(this).load(url).into(mIvIdCardPositive);
            checkCanSummit();
        }else {
            mNegativeImgPath = url;
            Glide.with(this).load(url).into(mIvIdCardNegative);
            checkCanSummit();
        }
    }


}
