/*
 * Shows the credit score rule screen; it only supplies its layout resource to BaseActivity.
 */
package com.zenretra.userapp.mine.activity;

import com.zenretra.userapp.R;
import com.zenretra.userapp.base.BaseActivity;

/**
 * 信用分规则
 *
 */

public class CreditScoreRuleActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_credit_score_rule;
    }
}
