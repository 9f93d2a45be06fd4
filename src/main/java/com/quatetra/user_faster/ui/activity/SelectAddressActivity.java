package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutSelectAddressBinding;
import com.quatetra.user_faster.present.SelectAddressPresenter;
import com.quatetra.user_faster.ui.adapter.AddressListAdapter;
import com.quatetra.user_faster.ui.adapter.SelectCityAdapter;
import com.quatetra.user_faster.ui.entity.AddressEntity;
import com.quatetra.user_faster.ui.entity.CityEntity;
import com.quatetra.user_faster.ui.widget.CharacterParser;
import com.quatetra.user_faster.ui.widget.HistoryResultHelper;
import com.quatetra.user_faster.ui.widget.SortPinYinToLetter;
import com.quatetra.user_faster.ui.widget.UfasterPoiSearchTask;
import com.zenretra.utils.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks the pick-up (type 1) or the destination (type 2) of a quick-car order: the typed text is
 * searched among the places of the chosen city, an empty text lists the places chosen before. The
 * chosen place is returned (RESULT_OK, request code = type) under "getOnAddress" or
 * "getOffAddress".
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter, UfasterActLayoutSelectAddressBinding> implements Contracts.SelectAddressView {

    private static final String NO_CITY = "选择城市";
    private int mType;
    private RecyclerView mRvAddress;
    private RecyclerView mRvCity;
    private AddressListAdapter mAddressListAdapter;
    private SelectCityAdapter mSelectCityAdapter;

    public static void newInstance(Activity activity, int type, String city, AddressEntity onAddress) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("city", city);
        intent.putExtra("onAddress", onAddress);
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_select_address;
    }

    @Override
    protected SelectAddressPresenter createPresent() {
        return new SelectAddressPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 1);
        String city = getIntent().getStringExtra("city");
        AddressEntity onAddress = (AddressEntity) getIntent().getSerializableExtra("onAddress");
        if (TextUtils.isEmpty(city) && onAddress != null) {
            city = onAddress.cityName;
        }
        mViewBinding.titleBar.leftExit(this);
        mViewBinding.titleBar.setTitle(mType == 1 ? "选择上车点" : "选择目的地");
        mViewBinding.selectAddressTitleBar.setVisibility(View.GONE);
        mViewBinding.tvCity.setText(TextUtils.isEmpty(city) ? NO_CITY : city);
        mViewBinding.etSearch.setHint(mType == 1 ? "您在哪儿上车" : "您要去哪儿");

        mRvAddress = mViewBinding.getRoot().findViewById(R.id.recyclerView);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAddressListAdapter = new AddressListAdapter(this);
        mAddressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                AddressEntity address = mAddressListAdapter.getItem(position);
                HistoryResultHelper.saveBean(address);
                Intent data = new Intent();
                data.putExtra(mType == 1 ? "getOnAddress" : "getOffAddress", address);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mRvAddress.setAdapter(mAddressListAdapter);

        mRvCity = mViewBinding.getRoot().findViewById(R.id.rv_city);
        mRvCity.setLayoutManager(new LinearLayoutManager(this));
        mSelectCityAdapter = new SelectCityAdapter(this);
        mSelectCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                mViewBinding.tvCity.setText(mSelectCityAdapter.getItem(position).getName());
                showCities(false);
                search(mViewBinding.etSearch.getText().toString().trim());
            }
        });
        mRvCity.setAdapter(mSelectCityAdapter);

        mViewBinding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCities(mRvCity.getVisibility() != View.VISIBLE);
                if (mSelectCityAdapter.getItemCount() == 0) {
                    getP().getCityData();
                }
            }
        });
        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCities(false);
                search(s.toString().trim());
            }
        });
        search("");
    }

    @Override
    protected void initData() {
    }

    private void showCities(boolean show) {
        mRvCity.setVisibility(show ? View.VISIBLE : View.GONE);
        mRvAddress.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Places of the chosen city matching the text; the places chosen before when it is empty.
     */
    private void search(String key) {
        String city = mViewBinding.tvCity.getText().toString();
        if (TextUtils.isEmpty(key)) {
            UfasterPoiSearchTask.getInstance(getApplicationContext()).setIsAdd(false);
            mAddressListAdapter.setData(HistoryResultHelper.getLocalResults(), true);
        } else if (NO_CITY.equals(city)) {
            ToastUtils.showShort(this, "请先选择城市");
        } else {
            UfasterPoiSearchTask.getInstance(getApplicationContext()).setAdapter(mAddressListAdapter, true).onSearch(key, city);
        }
    }

    /**
     * The served cities, sorted by the first letter of their pinyin ("#" last).
     */
    @Override
    public void setCityData(CityEntity data) {
        List<CityEntity.DataBean> cities = data.getData();
        if (cities == null) {
            return;
        }
        CharacterParser parser = new CharacterParser();
        parser.setContext(this);
        for (CityEntity.DataBean city : cities) {
            // As the app's other city lists: names whose first character has more than one reading get their letter by name.
            city.sort_char = city.name.startsWith("厦门") ? "X" : city.name.matches("(长治|长春|长沙|重庆).*") ? "C"
                    : SortPinYinToLetter.pinYinToLetter(parser, city.name);
        }
        Collections.sort(cities, new Comparator<CityEntity.DataBean>() {
            @Override
            public int compare(CityEntity.DataBean o1, CityEntity.DataBean o2) {
                if (o1.sort_char.equals(o2.sort_char)) {
                    return 0;
                }
                return o1.sort_char.equals("#") ? 1 : o2.sort_char.equals("#") ? -1 : o1.sort_char.compareTo(o2.sort_char);
            }
        });
        mSelectCityAdapter.setNewData(cities);
    }

    @Override
    protected void onDestroy() {
        UfasterPoiSearchTask.getInstance(getApplicationContext()).setIsAdd(false);
        super.onDestroy();
    }
}
