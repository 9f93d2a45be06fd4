/*
 * Switches this fragment's child view by the driver's car-owner approval state. onViewCreated
 * creates a DFasterFmain child, registers with EventBus, builds the presenter and asks it for the
 * car-owner record by the logged-in phone. The presenter hands the record back through
 * setKCarEntity, which stores it and calls checkQuickCarDriver to add or show the child in
 * dfaster_fl_main. While the view exists, EventBus code 50 opens the certification page using the
 * stored record. onDestroyView unregisters from EventBus.
 */
package com.zenretra.driverapp.main.quickcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quatetra.driver_faster.ui.main.DFasterFmain;
import com.quatetra.driver_faster.ui.main.activity.CertificationProgressActivity;
import com.quatetra.login.bean.EventBean;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.main.quickcar.fragment.entity.KCarEntity;
import com.zenretra.driverapp.main.quickcar.fragment.p.DriverQuickCarFragmentPresenter;
import com.zenretra.driverapp.main.quickcar.fragment.v.IDriverQuickCarFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverQuickCarFragment extends BaseFragment implements IDriverQuickCarFragmentView {
    private static final String TAG = "DriverQuickCarFragment";
    /**
     * Child for kcarVali 1. onViewCreated assigns it together with m2Frag, so both fields hold the
     * same DFasterFmain.
     */
    private Fragment mFrag;
    private Fragment m2Frag;

    /**
     * Child that was last added or shown, hidden on the next switch; null until the first record
     * reaches checkQuickCarDriver.
     */
    private Fragment mTempFragment;
    private DriverQuickCarFragmentPresenter mDriverQuickCarFragmentPresenter;
    /**
     * Latest record from the presenter; until it arrives, the code 50 handler does nothing.
     */
    private KCarEntity entity;

    public DriverQuickCarFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.driver_fragment_quick_car;
    }

    /**
     * The bundle becomes this fragment's arguments, and onViewCreated passes it unchanged to
     * DFasterFmain.
     */
    public static DriverQuickCarFragment getInstance(Bundle bundle) {
        DriverQuickCarFragment fragment = new DriverQuickCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One DFasterFmain serves both slots: it renders the approved and the other states itself.
        if (mFrag == null) {
            // Created only when still null, so a recreated view reuses the same child instead of
            // making a second one.
            mFrag = m2Frag = DFasterFmain.getInstance(getArguments());
        }
        // The isRegistered check stops a repeated register call for this instance from throwing
        // when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (mDriverQuickCarFragmentPresenter == null) {
            mDriverQuickCarFragmentPresenter = new DriverQuickCarFragmentPresenter(getContext(), this);
        }
        //获取司机车主数据
        mDriverQuickCarFragmentPresenter.getCarOwner(App.getBaseInfo().getPhone());
    }

    /**
     * 根据绑定车主审核状态选择展示的fragment
     *
     * @param b true为审核通过车主
     */
    private void checkQuickCarDriver(boolean b) {
        //根据绑定车主审核状态选择展示的fragment
        if (!isAdded()) return;
        // Each branch commits with commitAllowingStateLoss, so the switch still runs after the
        // host has saved its state, where a plain commit would throw.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Approved branch: on first use the child is added, hiding the previous one if there is
        // one; after that the previous is hidden and this one shown.
        if (b) {
            if (!mFrag.isAdded()) {
                if (mTempFragment == null) {
                    fragmentTransaction
                            .add(R.id.dfaster_fl_main, mFrag)
                            .commitAllowingStateLoss();
                } else {
                    fragmentTransaction
                            .hide(mTempFragment)
                            .add(R.id.dfaster_fl_main, mFrag)
                            .commitAllowingStateLoss();
                }
            } else {
                fragmentTransaction
                        .hide(mTempFragment)
                        .show(mFrag)
                        .commitAllowingStateLoss();
            }
            // Recorded so that the next switch knows which child to hide.
            mTempFragment = mFrag;
        } else {

            if (m2Frag == null && entity.getKcarValiMsg() != null) {
                entity.getKcarValiMsg().toString();
            }
            // Non-approved branch: the same add-or-show pattern, applied to m2Frag.
            if (!m2Frag.isAdded()) {
                if (mTempFragment == null) {
                    fragmentTransaction
                            .add(R.id.dfaster_fl_main, m2Frag)
                            .commitAllowingStateLoss();
                } else {
                    fragmentTransaction
                            .hide(mTempFragment)
                            .add(R.id.dfaster_fl_main, m2Frag)
                            .commitAllowingStateLoss();
                }
            } else {
                fragmentTransaction
                        .hide(mTempFragment)
                        .show(m2Frag)
                        .commitAllowingStateLoss();
            }
            mTempFragment = m2Frag;
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated, so later events no longer reach this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 50 is DFasterFmain's "完善资料/查看进度" button: the certification page, in review for
     * kcarVali 2, otherwise to (re)submit the materials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverEvent(EventBean event) {
        // Example: for a record with kcarVali 0 and a null message, the page opens with 3 and
        // null; for kcarVali 2 with a message, it opens with 1 and the message's string.
        if (event.getEventCode() == 50 && entity != null) {
            CertificationProgressActivity.newInstance(getActivity(), entity.getKcarVali() == 2 ? 1 : 3,
                    entity.getKcarValiMsg() == null ? null : entity.getKcarValiMsg().toString());
        }
    }

    @Override
    public void setKCarEntity(KCarEntity entity) {
        // Stored before the switch so the code 50 handler can read it. Only kcarVali 1 counts as
        // approved; 0, 2 and every other value take the other branch.
        this.entity = entity;
        if (entity.getKcarVali() == 1) {
            checkQuickCarDriver(true);
        } else {
            checkQuickCarDriver(false);
        }
    }

}
