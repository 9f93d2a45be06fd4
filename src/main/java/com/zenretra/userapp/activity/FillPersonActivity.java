/*
 * Shows one profile-completion screen, chosen by an int type passed in the launching intent,
 * inside the single content container. On a first start it creates the matching fragment. On
 * recreation it reads the type back from the saved bundle and looks up the fragment already
 * attached under its class-name tag. In both cases it puts that fragment into fl_content with a
 * replace.
 */
package com.zenretra.userapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;
import com.zenretra.userapp.fragment.AddUrgencyFragment;
import com.zenretra.userapp.fragment.FullAllFragment;
import com.zenretra.userapp.fragment.HeaderFragment;
import com.zenretra.userapp.fragment.RealNameFragment;
import com.zenretra.userapp.fragment.UrgencyFragment;

public class FillPersonActivity extends BaseActivity {

    /**
     * The type values pick the fragment. TYPE_KEY serves both as the intent extra key and as the
     * key in the saved-state bundle.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_REAL_NAME = 1;
    public static final int TYPE_URGENCY = 2;
    public static final int TYPE_ADD_URGENCY = 3;
    public static final int TYPE_SELECT_HEADER = 4;
    public static final String TYPE_KEY = "type_key";
    private int mType;

    @Override
    protected int getLayoutID() {
        return R.layout.template_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = null;
        if (null == savedInstanceState) {
            // If the intent carries no type, the full-completion screen (TYPE_ALL) is used.
            mType = getIntent().getIntExtra(TYPE_KEY, TYPE_ALL);
            switch (mType) {
                case TYPE_ALL://全部补完
                    fragment = new FullAllFragment();
                    break;
                case TYPE_REAL_NAME://实名认证
                    fragment = new RealNameFragment();
                    break;
                case TYPE_URGENCY://紧急联系人
                    fragment = new UrgencyFragment();
                    break;
                case TYPE_ADD_URGENCY://添加紧急联系人
                    fragment = new AddUrgencyFragment();
                    break;
                case TYPE_SELECT_HEADER:
                    fragment = new HeaderFragment();
                    break;
            }
        } else {
            // The type comes from onSaveInstanceState, not the intent, so the recreated activity
            // shows the same screen as before.
            mType = savedInstanceState.getInt(TYPE_KEY);
            switch (mType) {
                case TYPE_ALL://全部补完
                    // The fragment manager keeps attached fragments across recreation, so the
                    // existing instance is found by the tag given in the transaction below instead
                    // of a new one being built.
                    fragment = manager.findFragmentByTag(FullAllFragment.class.getName());
                    break;
                case TYPE_REAL_NAME://实名认证
                    fragment = manager.findFragmentByTag(RealNameFragment.class.getName());
                    break;
                case TYPE_URGENCY://紧急联系人
                    fragment = manager.findFragmentByTag(UrgencyFragment.class.getName());
                    break;
                case TYPE_ADD_URGENCY://添加紧急联系人
                    fragment = manager.findFragmentByTag(AddUrgencyFragment.class.getName());
                    break;
                case TYPE_SELECT_HEADER:
                    fragment = manager.findFragmentByTag(HeaderFragment.class.getName());
                    break;
            }
        }
        // The tag is the fragment's class name, which is the exact string the restore branch looks
        // for.
        manager.beginTransaction().replace(R.id.fl_content, fragment, fragment.getClass().getName()).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the chosen type so the restore branch in onCreate can find the same fragment
        // again.
        outState.putInt(TYPE_KEY, mType);
    }
}
