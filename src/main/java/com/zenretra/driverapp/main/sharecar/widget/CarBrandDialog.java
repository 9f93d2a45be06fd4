/*
 * Shows a bottom dialog in which the user drills down through up to three levels of car data, each
 * level loaded from ShareCarHttp.queryCar with the level number and the id of the item tapped on
 * the level before. Each tap appends the item's text to the title and loads the next level. The
 * choice ends at level three, or earlier when a level comes back empty, and is then reported to
 * the OnOkListener before the dialog dismisses. A letter side bar built from the items' first
 * words jumps the list, and the sure button restarts from level one.
 */
package com.zenretra.driverapp.main.sharecar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.StringAdapter;
import com.zenretra.driverapp.main.sharecar.bean.CarBrandBean;
import com.zenretra.driverapp.view.RecyclerViewDivider;
import com.zenretra.utils.ToastUtils;
import com.zenretra.widget.slidebar.HintSideBar;
import com.zenretra.widget.slidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CarBrandDialog extends Dialog {

    private List<CarBrandBean.DataBean> mDataBeanList;
    /**
     * Current level, 1 to 3, sent to queryCar; param is the id picked on the previous level and 0
     * on level 1.
     */
    private int level = 1;
    private OnOkListener mOnOkListener;
    /**
     * Snapshot of level and title taken before each advance, so onFailure can roll back to the
     * list still shown; lastLevel stays 0 until the first tap.
     */
    private int lastLevel = 0;
    private String lastTitle;
    private StringAdapter adapter;
    private int param = 0;
    /**
     * Text passed to onCall2: the title before the tap plus the tapped item, with a level-3 item
     * cut to five characters.
     */
    private String carTypedata;

    public CarBrandDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    /**
     * Loading starts here rather than in the constructor, so the first request runs when the
     * dialog is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_car_brand);
        initView();
        getData();
    }

    @SuppressLint("InvalidR2Usage")
    private void showLoading(boolean isShow) {
        if (isShow) {
            findViewById(R.id.recyclerView).setVisibility(View.INVISIBLE);
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
            findViewById(R.id.progress).setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the drill-down: level, param and snapshot go back to their start values
                // and level 1 is fetched again.
                lastLevel = 0;
                level = 1;
                param = 0;
                TextView title = findViewById(R.id.title);
                title.setText("");
                getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerViewDivider dividerItemDecoration = new RecyclerViewDivider(getContext(), layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StringAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                TextView title = findViewById(R.id.title);
                // The title is read before the new item is appended, so carTypedata and lastTitle
                // hold the path without it.
                String titleStr = title.getText().toString();
                title.setText(titleStr + " " + adapter.getItem(position).getText());
                if (level == 3) {
                    String itemText = adapter.getItem(position).getText();
                    // For example "ABCDEFG" becomes "ABCDE", while "XY" stays whole because of
                    // Math.min.
                    carTypedata = titleStr + " " + itemText.substring(0, Math.min(5, itemText.length()));
                    setResult();
                    dismiss();
                } else {
                    carTypedata = titleStr + " " + adapter.getItem(position).getText();
                    lastLevel = level;
                    lastTitle = titleStr;
                    // The level is raised before param is chosen, so level 2 means a level-1 item
                    // was tapped and its brand id is sent, and level 3 means a series id is sent.
                    level++;
                    if (level == 2) {
                        // Position matches the adapter because the list was sorted before it was
                        // stored and before it was handed to the adapter.
                        param = mDataBeanList.get(position).getBrandId();
                    } else if (level == 3) {
                        param = mDataBeanList.get(position).getSeriesId();
                    }
                    getData();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        HintSideBar hintSideBar = findViewById(R.id.hintSideBar);
        hintSideBar.setOnChooseLetterChangedListener(new SideBar.OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s) {
                if (recyclerView.getAdapter() != null) {
                    // -1 means no item starts with that letter, and the list stays where it is;
                    // otherwise the match is scrolled to the top with offset 0.
                    int position = ((StringAdapter) recyclerView.getAdapter()).getFirstPositionByChar(s.charAt(0));
                    if (position == -1) return;
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }

            }

            @Override
            public void onNoChooseLetter() {

            }
        });

    }

    private void setResult() {
        if (mOnOkListener != null) {
            TextView title = findViewById(R.id.title);
            String titleStr = title.getText().toString();
            mOnOkListener.onCall(titleStr);
            mOnOkListener.onCall2(carTypedata);

        }
    }


    private void getData() {
        showLoading(true);
        ShareCarHttp.get().queryCar(level, param, new Bean01Callback<CarBrandBean>() {
            @Override
            public void onSuccess(CarBrandBean model) {
                // An empty level ends the choice early with the title built so far; carTypedata
                // then still holds the value from the last tap.
                if (model.getData().isEmpty()) {
                    setResult();
                    dismiss();
                } else {
                    // Sorting happens before storing, so mDataBeanList and the adapter keep the
                    // same order.
                    sortList(model.getData());
                    mDataBeanList = model.getData();
                    adapter.setNewData(model.getData());
                    showLoading(false);
                    // LinkedHashSet drops duplicate letters and keeps them in the order of the
                    // sorted list; items without a first word add no letter.
                    Set<String> strings = new LinkedHashSet<>();
                    for (CarBrandBean.DataBean str : mDataBeanList) {
                        if (str.getFirstWord() != null) {
                            strings.add(str.getFirstWord());
                        }
                    }
                    HintSideBar hintSideBar = findViewById(R.id.hintSideBar);
                    if (!strings.isEmpty()) {
                        Collections.sort(new ArrayList<String>(strings), (o1, o2) -> (o1.charAt(0) - o2.charAt(0)));
                        hintSideBar.setLetters(strings.toArray(new String[0]));
                        hintSideBar.setVisibility(View.VISIBLE);
                    } else hintSideBar.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure the current list stays visible and the level and title go back to match it.
                if (lastLevel > 0 && level > lastLevel) {
                    level = lastLevel;
                    TextView title = findViewById(R.id.title);
                    title.setText(lastTitle);
                }
                showLoading(false);
                ToastUtils.show(getContext(), msg, 0);
            }
        });

    }

    private void sortList(List<CarBrandBean.DataBean> mDataBeanList) {
        Collections.sort(mDataBeanList, new Comparator<CarBrandBean.DataBean>() {
            @Override
            public int compare(CarBrandBean.DataBean o, CarBrandBean.DataBean t1) {
                // Entries with a null first word sort after all others.
                if (o.getFirstWord() == null && t1.getFirstWord() == null) return 0;
                if (o.getFirstWord() == null) return 1;
                if (t1.getFirstWord() == null) return -1;
                // Only the first character is compared, so items sharing it keep their server
                // order because Collections.sort is stable; for example "B" against "A" gives a
                // positive result.
                return o.getFirstWord().charAt(0) - t1.getFirstWord().charAt(0);
            }
        });
    }

    @Override
    public void show() {
        // Applied after super.show(), once the window exists, so the dialog sits at the bottom,
        // fills the width and has no decor padding.
        super.show();
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }


    public void setOnOkListener(OnOkListener onOkListener) {
        this.mOnOkListener = onOkListener;
    }

    public interface OnOkListener {
        /**
         * onCall gets the full title, the space-joined texts of every tapped item; onCall2 gets
         * carTypedata, where a level-3 text is cut to five characters.
         */
        void onCall(String selectData);

        void onCall2(String selectData);
    }


}
