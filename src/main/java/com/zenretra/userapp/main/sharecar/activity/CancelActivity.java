/*
 * Lets a passenger cancel an order by choosing a reason. onCreate sets up the reason list before
 * initData, because the network callbacks write to mAdapter. initData reads the order id and loads
 * the rich cancellation text; the reason list is requested only after that succeeds. Tapping a row
 * marks it selected in CancelAdapter. The confirm button sends the selected reason with the order
 * id through passengerCancel, then returns RESULT_OK and finishes on success.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.CancelAdapter;
import com.zenretra.userapp.main.sharecar.bean.CancelReasonBean;
import com.zenretra.userapp.main.sharecar.bean.DriverSwitchSelectBean;
import com.zenretra.userapp.main.sharecar.bean.RichCancelBean;

import java.util.ArrayList;
import java.util.List;

public class CancelActivity extends BaseActivity {

    /**
     * Extra key shared by getNewIntent and initData; changing it in one place breaks the other.
     */
    private static String ORDER_ID = "order_id" ;
    private int mOrderId;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_cancel_content)
    TextView mTvCancelContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private CancelAdapter mAdapter;

    /**
     * Builds the intent carrying the order id as an int extra. Success sets RESULT_OK, so a caller
     * that needs the result should start this activity for a result.
     */
    public static Intent getNewIntent(Context context, int orderId) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(mTitlebar);
        initRecycler();
        initData();
    }

    private void initData() {
        // Defaults to -1 when the extra is absent, and that value is passed unchanged to
        // passengerCancel.
        mOrderId = getIntent().getIntExtra(ORDER_ID, -1);
        ShareCarHttp.get().richCancel(new Bean01Callback<RichCancelBean>() {
            @Override
            public void onSuccess(RichCancelBean bean) {
                // The server text is HTML and is rendered through Html.fromHtml.
                mTvCancelContent.setText(Html.fromHtml(bean.getData()));
                // Chained call: if richCancel fails, only a toast appears and the reason list
                // stays empty.
                getReason();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
            }
        });
    }

    private void getReason() {
        ShareCarHttp.get().cancleReasonList(new Bean01Callback<CancelReasonBean>() {
            @Override
            public void onSuccess(CancelReasonBean bean) {
                // Keeps only each item's content string, in server order, so list positions match
                // bean.getData().
                List<String> arrayList = new ArrayList();
                for (int i = 0; i < bean.getData().size(); i++) {
                    arrayList.add(bean.getData().get(i).getContent());
                }
                // Replaces whatever the adapter held before.
                mAdapter.setNewData(arrayList);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showToast(message);
            }
        });

    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Must exist before initData runs, because getReason's callback uses it.
        mAdapter = new CancelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_decoration_line));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder contentHolder, int position) {
                // The adapter holds the selection, and confirm reads it back through
                // getSelectPosition.
                mAdapter.selectPosition(position);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The reason text itself is sent, not an id.
                String reason = mAdapter.getItem(mAdapter.getSelectPosition());
                ShareCarHttp.get().passengerCancel(mOrderId, reason, new Bean01Callback<DriverSwitchSelectBean>() {
                    @Override
                    public void onSuccess(DriverSwitchSelectBean bean) {
                        showToast("取消成功");
                        // finish runs only on success; on failure the screen stays open so the
                        // user can try again.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String message, Throwable e) {
                        showToast(message);
                    }
                });
                break;
        }
    }
}
