/*
 * Shows a list of cities loaded from the server, sorted by an index letter, with a side bar that
 * jumps to the first city under a tapped letter. onCreate requests the data and then builds the
 * list and the side bar. The request callback sorts the result, stores it in mCities, hands the
 * same list to the adapter and re-attaches the side bar. mCities is shared by that callback and
 * the side-bar listener, so a tap finds a match only after the data has arrived.
 */
package com.zenretra.userapp.main.sharecar.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.adapter.SelectCityAdapter;
import com.zenretra.userapp.main.sharecar.bean.CityBean;
import com.zenretra.userapp.main.sharecar.widget.CharacterParser;
import com.zenretra.userapp.main.sharecar.widget.SortPinYinToLetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.side_bar)
    WaveSideBar mSideBar;
    @BindView(R.id.view_select_city)
    CardView mViewSelectCity;
    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SelectCityAdapter mSelectCityAdapter;
    /**
     * Starts empty so side-bar taps made before the data loads loop over nothing and do nothing.
     */
    private List<CityBean.DataBean> mCities =new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_address;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initSelectCityView();
    }

    private void getData() {
        ShareCarHttp.get().getCitys(new Bean01Callback<CityBean>() {
            @Override
            public void onSuccess(CityBean Bean01Callback) {
                dismissWaitingDialog();
                List<CityBean.DataBean> data = Bean01Callback.data;
                // sortContacts sorts in place and returns its argument, so mCities, the adapter's
                // data and the response list are one object.
                mCities = sortContacts(data);
                mSelectCityAdapter.setNewData(mCities);
                // Running initSideBar again sets the same index items and a new listener over the
                // refreshed mCities.
                initSideBar();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // On failure mCities keeps its earlier value, so the list and side bar stay as
                // they were.
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    private void initSelectCityView() {
        //创建并设置Adapter
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mSelectCityAdapter = new SelectCityAdapter(this);
        //设置Adapter
        mRecyclerView.setAdapter(mSelectCityAdapter);
        mSelectCityAdapter.setOnItemClickListener
                (new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                        CityBean.DataBean item = mSelectCityAdapter.getItem(position);
                    }
                });
        //初始化SideBar
        initSideBar();
    }
    /**
     * The index is "★" followed by a subset of the capital letters; each tapped item is matched
     * against the cities' sort characters.
     */
    private void initSideBar() {
        //特殊字母和数字位置
        mSideBar.setIndexItems("★", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
                "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z");
        //侧边栏点击事件监听
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                //遍历所有城市
                for (int i = 0; i < mCities.size(); i++) {
                    //找到当前点击字母在RecyclerView中出现的第一个位置
                    if (mCities.get(i).getSort_char().equals(index)) {
                        //设置RecyclerView滑动到指定position的位置
                        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        // An offset of 0 puts the matching city at the top edge rather than just
                        // scrolling it into view.
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }
    /**
     * Fills each city's Sort_char from its name with the parser and then sorts the list in place.
     * The context has to be set on the parser before any conversion runs.
     */
    private List<CityBean.DataBean> sortContacts(List<CityBean.DataBean> contactList) {
        //创建汉子转拼音、拼音转字母类的实例
        CharacterParser characterParser = CharacterParser.getInstance();
        characterParser.setContext(this.getActivity());
        //集合的排序是根据每个元素Sort_char属性的值排序的
        for (CityBean.DataBean contact : contactList) {
            //根据城市名称得到它的Sort_char属性的值
            contact.Sort_char= SortPinYinToLetter.pinYinToLetter(characterParser, contact.name);
        }
        //进行排序
        Collections.sort(contactList, new PinyinComparator());
        return contactList;
    }
    /**
     * "@" sorts before everything and "#" after everything; all other sort characters compare as
     * strings. For example, "#", "B", "@", "A" come out as "@", "A", "B", "#".
     */
    private class PinyinComparator implements Comparator<CityBean.DataBean> {
        @Override
        public int compare(CityBean.DataBean o1, CityBean.DataBean o2) {
            // Equality is tested first so that two "@" or two "#" compare as 0 instead of falling
            // into the -1 or 1 branch.
            if (o1.getSort_char().equals(o2.getSort_char())) {
                return 0;
            } else if (o1.getSort_char().equals("@")
                    || o2.getSort_char().equals("#")) {
                return -1;
            } else if (o1.getSort_char().equals("#")
                    || o2.getSort_char().equals("@")) {
                return 1;
            } else {
                return o1.getSort_char().compareTo(o2.getSort_char());
            }
        }
    }
}
