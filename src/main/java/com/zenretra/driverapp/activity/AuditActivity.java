/*
 * Shows the activity_audit layout and adds no behavior beyond BaseActivity.
 */
package com.zenretra.driverapp.activity;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;

public class AuditActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_audit;
    }
}
