/*
 * Shows a verification screen with an avatar, a name and an ID number. The values are fixed in
 * initData rather than read from any request: Glide loads a set remote image into the avatar, and
 * the two text views receive constant strings.
 */
package com.zenretra.userapp.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

public class VerifiedActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        initData();
    }

    private void initData(){
        // Applied as default options: results are cached on disk, the head image shows until
        // loading finishes, and the picture is cropped to a circle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img_passenger_head)
                .transform(new CircleCrop());
        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load("http://img0.imgtn.bdimg.com/it/u=1210527865,554703143&fm=26&gp=0.jpg")
                .into(mIvIcon);
        mTvName.setText("张三");
        // The ID text is a masked constant, not derived from any stored value.
        mTvIdCard.setText("45************555");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_verified;
    }

}
