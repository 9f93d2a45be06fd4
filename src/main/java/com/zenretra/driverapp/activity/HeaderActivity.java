/*
 * Lets the user pick a preset avatar from a list and saves the choice. onCreate fills a
 * HeaderAdapter with the HeaderUtils sources, and tapping commit sends the chosen entry's name to
 * the server through DriverHttpManager. On success the name is written into the stored login info
 * under "login_info", a PersonEvent is posted on EventBus, and the activity closes. The title
 * bar's left button and the commit button share one click handler.
 */
package com.zenretra.driverapp.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.activity.adapter.HeaderAdapter;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.ToastUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class HeaderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private HeaderAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar's left button uses this activity as its listener, so its clicks land in
        // onClick and close the screen.
        mTitleBar.setLeftOnClickListener(this);
        mAdapter = new HeaderAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initData();
    }

    private void initData(){
        mAdapter.addDataAll(Arrays.asList(HeaderUtils.getHeaderSources()));
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        // The view id is passed through RCaster before it is compared with R.id.tv_commit; every
        // other id, including the title bar's, falls through to finish().
        if(RCaster.get().cast(view.getId()) == R.id.tv_commit){
            commit();
            return;
        }
        finish();
    }

    private void commit(){
        int position = mAdapter.getIndex();
        // A negative index means no avatar is selected yet: the user gets a toast asking them to
        // choose one, and nothing is sent.
        if(position < 0){
            ToastUtils.showShort(this, "请选择头像");
            return;
        }
        BaseInfo info = UserHelper.get().getUserInfo(this);
        WaitDialog dialog = new WaitDialog(this, "提交数据中...");
        String headName = HeaderUtils.getHeaderImageString(position);
        DriverHttpManager.getInstance(this)
                .setAvatar(info.getMemberSeq(), headName)
                .subscribe(new BaseObserver<BaseBean<Object>>(this) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> bean) throws Exception {
                        // A response that reports failure is turned into an ApiException carrying
                        // the server's code and message, so the stored info is left untouched.
                        if(!bean.success()){
                            throw new ApiException(bean.getReturnCode(), bean.getReturnMessage());
                        }
                        info.setHeaderId(headName);
                        // "login_info" is the entry App.getBaseInfo and LaunchActivity read, so
                        // this save makes the new header id visible to them.
                        GlobalPreferences.getInstance(HeaderActivity.this)
                                .getPreferencesUtils().putObject("login_info", info);
                        EventBus.getDefault().post(new PersonEvent());
                        ToastUtils.showShort(HeaderActivity.this, "数据提交成功");
                        HeaderActivity.this.finish();
                    }

                    @Override
                    protected void onError(BaseException e) {
                        ToastUtils.showShort(HeaderActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the wait dialog shown in onStart.
                        dialog.dismiss();
                    }
                });
    }
}
