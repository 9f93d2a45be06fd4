/*
 * Wires MainActivity's layout to the activity using the Butter Knife runtime: it looks up each
 * required view by id, stores it in the activity's fields, and attaches click listeners to the
 * clickable ones. The constructor does all lookups and listener wiring in one pass over a root
 * view. It keeps its own references to every view that got a listener, so that unbind can later
 * detach them. The activity must have its content set before construction, and unbind may run only
 * once after that; a second call throws.
 */
package com.zenretra.userapp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.CommonTabLayout;
import com.zenretra.userapp.R;
import com.zenretra.widget.MyViewPager;

/**
 * Holds the link between one MainActivity instance and its views for as long as the binding is
 * live. Every click listener installed here forwards to the same target.onClick(View), and the
 * clicked view is passed along. That view is the only thing that tells the many sources apart
 * inside that shared handler.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings were cleared, and unbind
     * checks it to refuse a second call.
     */
    private MainActivity target;

    /**
     * Each of these fields holds a view that received a click listener in the constructor. They
     * exist only so that unbind can reach those views again and remove the listeners. Views bound
     * to activity fields without a listener have no entry here, because there is nothing to
     * detach.
     */
    private View view2131296838;
    private View view2131296788;
    private View view2131296735;
    private View view2131296734;
    private View view2131296979;
    private View view2131296992;
    private View view2131296998;
    private View view2131297004;
    private View view2131296975;
    private View view2131297457;
    private View view2131297432;
    private View view2131296839;
    private View view2131296984;
    private View view2131297009;
    private View view2131297022;
    private View view2131297021;
    private View view2131297023;
    private View view2131296615;
    private View view2131296614;
    private View view2131296619;
    private View view2131296616;
    private View view2131296617;
    private View view2131296618;
    private View view2131297018;
    private View view2131297222;
    private View view2131296957;
    private View view2131296959;
    private View view2131296958;

    /**
     * Convenience form that binds against the activity's whole window.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the full window. This must run after the activity's content view is set, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, which must contain every id looked up below. Lookups
     * run in source order, and the first missing or wrongly typed view throws. An exception midway
     * leaves the fields assigned before it already set and some listeners already attached, while
     * this binding is not returned for a later unbind.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each view that needs both a field assignment and a
        // listener, or a listener alone.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call and throws instead of
        // returning null. The quoted description is used only to build the error message if the
        // view is absent or of another type.
        target.iv_head_avatar = Utils.findRequiredViewAsType(source, R.id.iv_head_avatar, "field 'iv_head_avatar'", ImageView.class);
        target.tv_teacher_location = Utils.findRequiredViewAsType(source, R.id.tv_teacher_location, "field 'tv_teacher_location'", TextView.class);
        target.ic_user_driver_select = Utils.findRequiredViewAsType(source, R.id.ic_user_driver_select, "field 'ic_user_driver_select'", ImageView.class);
        target.down_tab_shar = Utils.findRequiredViewAsType(source, R.id.down_tab_shar, "field 'down_tab_shar'", CommonTabLayout.class);
        target.down_tab_quick = Utils.findRequiredViewAsType(source, R.id.down_tab_quick, "field 'down_tab_quick'", CommonTabLayout.class);
        target.mSelectAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.selectAddressTitleBar, "field 'mSelectAddressTitleBar'", TitleBar.class);
        // The lookup and the cast are split here because the same view object is needed three
        // times: for the field, for the stored reference in view2131296838, and for the listener.
        // The description names both the field and the method, so a failure message points at both
        // uses.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        // Kept so unbind can clear this view's listener; without it the listener, which captures
        // target, would stay attached to the view.
        view2131296838 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run onClick twice. Every such listener in this class calls the same
        // target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both pagers use the custom MyViewPager type, so a plain ViewPager under this id would
        // fail the type check.
        target.container_shar_car = Utils.findRequiredViewAsType(source, R.id.container_shar_car, "field 'container_shar_car'", MyViewPager.class);
        target.container_quick_car = Utils.findRequiredViewAsType(source, R.id.container_quick_car, "field 'container_quick_car'", MyViewPager.class);
        // The avatar is both kept as a field and made clickable, following the same lookup, cast,
        // store and listen sequence as the message icon above.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Name and certification views are read-only bindings, with no listener and no stored
        // reference for unbind.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'mIvCertification'", ImageView.class);
        target.mTvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'mTvCertification'", TextView.class);
        target.mLlCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'mLlCertification'", LinearLayout.class);
        target.mTvMyRoute = Utils.findRequiredViewAsType(source, R.id.tv_my_route, "field 'mTvMyRoute'", TextView.class);
        // The two register icons are bound as fields and also routed to onClick, so the handler
        // and other code in the activity see the same view objects.
        view = Utils.findRequiredView(source, R.id.ic_register_shareCar, "field 'ic_register_shareCar' and method 'onClick'");
        target.ic_register_shareCar = Utils.castView(view, R.id.ic_register_shareCar, "field 'ic_register_shareCar'", ImageView.class);
        view2131296735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_register_quickCar, "field 'ic_register_quickCar' and method 'onClick'");
        target.ic_register_quickCar = Utils.castView(view, R.id.ic_register_quickCar, "field 'ic_register_quickCar'", ImageView.class);
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The drawer menu rows from here through the logout row are all LinearLayouts. Each is
        // stored as a field and sends its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.ll_my_route, "field 'mLlMyRoute' and method 'onClick'");
        target.mLlMyRoute = Utils.castView(view, R.id.ll_my_route, "field 'mLlMyRoute'", LinearLayout.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_purse, "field 'mLlPurse' and method 'onClick'");
        target.mLlPurse = Utils.castView(view, R.id.ll_purse, "field 'mLlPurse'", LinearLayout.class);
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safe_center, "field 'mLlSafeCenter' and method 'onClick'");
        target.mLlSafeCenter = Utils.castView(view, R.id.ll_safe_center, "field 'mLlSafeCenter'", LinearLayout.class);
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_center, "field 'mLlServiceCenter' and method 'onClick'");
        target.mLlServiceCenter = Utils.castView(view, R.id.ll_service_center, "field 'mLlServiceCenter'", LinearLayout.class);
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'mLlLogout' and method 'onClick'");
        target.mLlLogout = Utils.castView(view, R.id.ll_logout, "field 'mLlLogout'", LinearLayout.class);
        view2131296975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The drawer layout is only looked up here. Opening and closing it is left to code that
        // reads mDrawerLayout.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // The city label is clickable and is stored as a field, so its text can also be updated
        // elsewhere.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search field is bound without a listener; any text handling has to be set up on
        // mEtSearch by the activity itself.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The system-message icon is a separate id and field from the message icon bound earlier,
        // but both send clicks to the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_messagesys, "field 'mIvSysMsg' and method 'onClick'");
        target.mIvSysMsg = Utils.castView(view, R.id.iv_messagesys, "field 'mIvSysMsg'", ImageView.class);
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the views are bound for clicks only. The activity has no field for them,
        // so the description mentions only the method, and the stored reference is the sole handle
        // that unbind uses.
        view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onClick'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sheZhi, "method 'onClick'");
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The user-side info rows here and the driver-side rows further down use parallel ids, yet
        // all of them end in the one shared onClick.
        view = Utils.findRequiredView(source, R.id.ll_user_ruYiJieShao, "method 'onClick'");
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_fapiao, "method 'onClick'");
        view2131297021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_yiJianShouJi, "method 'onClick'");
        view2131297023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The driver rows from route through setting are looked up in the same root as the user
        // rows. Both sets must exist in the layout together, even if only one set is shown at a
        // time.
        view = Utils.findRequiredView(source, R.id.driver_ll_route, "method 'onClick'");
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_ll_earnings, "method 'onClick'");
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_ll_withdrawal, "method 'onClick'");
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_ll_safe_center, "method 'onClick'");
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_ll_service, "method 'onClick'");
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_ll_setting, "method 'onClick'");
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each remaining row goes through the same lookup, store and listen sequence. Any of these
        // ids missing from the layout stops the constructor with an exception.
        view = Utils.findRequiredView(source, R.id.ll_traffic_violation_inquiry, "method 'onClick'");
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Despite the rl prefix, this view is only treated as a plain View here, so no type check
        // applies.
        view = Utils.findRequiredView(source, R.id.rl_main_coinscenter, "method 'onClick'");
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driver_ruYiJieShao, "method 'onClick'");
        view2131296957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driver_yongHuXuZhi, "method 'onClick'");
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding in the constructor; once it returns, every listed view has been found and
        // every listener attached.
        view = Utils.findRequiredView(source, R.id.ll_driver_yiJianShouJi, "method 'onClick'");
        view2131296958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the activity.
        MainActivity target = this.target;
        // Guards against a second call. After the first unbind, target is null, and repeating
        // would throw on the stored views anyway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as spent, so even if a later step throws, a retry
        // hits the guard rather than running half-cleared state again.
        this.target = null;

        // Drops the activity's references to its views. Code in the activity that touches these
        // fields after unbind will see null.
        target.iv_head_avatar = null;
        target.tv_teacher_location = null;
        target.ic_user_driver_select = null;
        target.down_tab_shar = null;
        target.down_tab_quick = null;
        target.mSelectAddressTitleBar = null;
        target.mIvMessage = null;
        target.container_shar_car = null;
        target.container_quick_car = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mIvCertification = null;
        target.mTvCertification = null;
        target.mLlCertification = null;
        target.mTvMyRoute = null;
        target.ic_register_shareCar = null;
        target.ic_register_quickCar = null;
        target.mLlMyRoute = null;
        target.mLlPurse = null;
        target.mLlSafeCenter = null;
        target.mLlServiceCenter = null;
        target.mLlLogout = null;
        target.mDrawerLayout = null;
        target.mTvCity = null;
        target.mEtSearch = null;
        target.mTvCancel = null;
        target.mIvSysMsg = null;

        // Each stored view gets its listener removed and then its reference dropped. Removing the
        // listener matters because every listener captures target and would keep the activity
        // reachable from the view.
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296735.setOnClickListener(null);
        view2131296735 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131296975.setOnClickListener(null);
        view2131296975 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
        view2131297023.setOnClickListener(null);
        view2131297023 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131296957.setOnClickListener(null);
        view2131296957 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        // Final pair. Listener removal runs in the same order as binding, and nothing here depends
        // on that order.
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
    }
}
