package com.zenretra.driverapp.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.mine.adapter.MorePassengerAdatper;
import com.zenretra.driverapp.mine.bean.MorePassengerBean;

import java.util.List;

/**
 * Lists the other passengers of a trip (avatar, masked name, rating).
 */
public class MorePassengerDialog extends Dialog {

    private final MorePassengerAdatper mAdapter;

    public MorePassengerDialog(Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.driver_dialog_more_passenger);
        mAdapter = new MorePassengerAdatper(activity);
        RecyclerView recyclerView = findViewById(R.id.rv_more_passenger);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows the dialog with these passengers. */
    public void setData(List<MorePassengerBean> data) {
        mAdapter.setNewData(data);
        show();
    }
}
