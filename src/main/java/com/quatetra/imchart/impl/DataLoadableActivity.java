package com.quatetra.imchart.impl;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.R;

/**
 * Base of the IM screens: reads the intent, builds the views, sets the listeners and (unless turned
 * off during initViews) loads its data in the background, then shows it with refreshToView.
 */
public abstract class DataLoadableActivity extends Activity {

    /** Id of the included widget_title_bar, set by subclasses before setContentView. */
    protected int customeTitleBarResId = -1;
    private boolean loadDataOnCreate = true;
    private CustomeTitleBar customeTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataFromIntent();
        initViews();
        initListeners();
        if (loadDataOnCreate) {
            loadData();
        }
    }

    /** Reads the screen's intent extras; nothing by default. */
    protected void initDataFromIntent() {
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract DataFromServer queryData(String... params);

    protected abstract void refreshToView(Object result);

    /** Runs queryData off the main thread and hands its result to refreshToView. */
    protected void loadData(String... params) {
        new AsyncTask<String, Integer, DataFromServer>() {
            @Override
            protected DataFromServer doInBackground(String... p) {
                return queryData(p);
            }

            @Override
            protected void onPostExecute(DataFromServer result) {
                refreshToView(result);
            }
        }.execute(params);
    }

    public void setLoadDataOnCreate(boolean loadDataOnCreate) {
        this.loadDataOnCreate = loadDataOnCreate;
    }

    public CustomeTitleBar getCustomeTitleBar() {
        if (customeTitleBar == null && customeTitleBarResId != -1 && findViewById(customeTitleBarResId) != null) {
            customeTitleBar = new CustomeTitleBar(findViewById(customeTitleBarResId));
        }
        return customeTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getCustomeTitleBar() != null) {
            getCustomeTitleBar().titleView.setText(title);
        }
    }

    /** The title bar of layout widget_title_bar: back button, title and a general right button. */
    public class CustomeTitleBar {
        private final View leftBtnLayout;
        private final TextView titleView;
        private final Button rightGeneralButton;

        CustomeTitleBar(View bar) {
            leftBtnLayout = bar.findViewById(R.id.widget_title_leftBtnLayout);
            titleView = (TextView) bar.findViewById(R.id.widget_title_textView);
            rightGeneralButton = (Button) bar.findViewById(R.id.widget_title_rightBtn);
            leftBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        public void setLeftBackButtonVisible(boolean visible) {
            leftBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public Button getRightGeneralButton() {
            return rightGeneralButton;
        }
    }
}
