/*
 * Shows the preset avatars from HeaderUtils in a RecyclerView through a HeaderAdapter, and lets
 * the user submit the selected one. commit reads the adapter's selected index and sends the
 * matching avatar string with the member's memberSeq to HttpManager.setAvatar. On success
 * BaseInfo's headerId is updated and saved under "login_info", a PersonEvent is posted and the
 * activity finishes.
 */
package com.zenretra.userapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.example.personal_center.avatar.HeaderUtils;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.http.HttpManager;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.userapp.App;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseFragment;
import com.zenretra.driverapp.activity.adapter.HeaderAdapter;
import com.zenretra.utils.ToastUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * < 上传头像 >
 */
public class HeaderFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private HeaderAdapter mAdapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the title bar's left action is registered here; tapping it goes through onClick and
        // finishes the activity.
        mTitleBar.setLeftOnClickListener(this);
        mAdapter = new HeaderAdapter();
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    /**
     * Loads the full preset list into the adapter once, during setup.
     */
    private void initData() {
        mAdapter.addDataAll(Arrays.asList(HeaderUtils.getHeaderSources()));
    }

    @OnClick(R.id.tv_commit)
    @Override
    public void onClick(View v) {
        // Views other than tv_commit, such as the title bar's left action, close the activity;
        // tv_commit runs commit.
        if (v.getId() != R.id.tv_commit) {
            mActivity.finish();
            return;
        }
        commit();
    }

    private void commit() {
        int index = mAdapter.getIndex();
        // A negative index means nothing is selected, so the request is not sent.
        if (index < 0) {
            ToastUtils.showShort(mActivity, "请选择头像");
            return;
        }
        BaseInfo baseInfo = App.getBaseInfo();
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        // The avatar string is computed once and used both as the request value and as the stored
        // headerId, so the two always match.
        String s = HeaderUtils.getHeaderImageString(index);
        HttpManager.getInstance(mActivity).setAvatar(baseInfo.getMemberSeq(), s)
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> baseBean) throws Exception {
                        if (baseBean.success()) {
                            // Only headerId changes; the modified BaseInfo is then saved under
                            // "login_info".
                            baseInfo.setHeaderId(s);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info",baseInfo);
                            EventBus.getDefault().post(new PersonEvent());
                            ToastUtils.showShort(mActivity, "数据提交成功");
                            mActivity.finish();
                        } else {
                            throw new ApiException(baseBean.getReturnCode(), baseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException error) {
                        // There is no button to restore here, so an error only shows the message.
                        ToastUtils.showShort(mActivity, error.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_header;
    }


}
