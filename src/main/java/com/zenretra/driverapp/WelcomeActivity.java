/*
 * Routes the user at startup from four status codes in the stored BaseInfo: attestation, car,
 * papers and fill-out. A profile that is all 0 or all 3 opens RegisterActivity with no extras.
 * Otherwise the first status that is not 1 or 3 opens RegisterActivity with a type key for that
 * step. If every status is 1 or 3, the first one that is 3 opens it with type 8. Only when all
 * four are 1 does MainActivity open, and every branch finishes this activity.
 */
package com.zenretra.driverapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.zenretra.driverapp.activity.RegisterActivity;
import com.zenretra.driverapp.base.BaseActivity;
import com.quatetra.login.bean.BaseInfo;
import com.zenretra.driverapp.main.MainActivity;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.welcome_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseInfo baseInfo = App.getBaseInfo();
        int attestaion = baseInfo.getAttestation();
        int carAuth = baseInfo.getCarAuth();
        int papersAuth = baseInfo.getPapersAuth();
        int fillOut = baseInfo.getFillOut();

        // Both uniform cases are checked first; for example, 3,3,3,3 would otherwise reach the
        // type 8 branch below.
        if ((attestaion == 0 && carAuth == 0 && papersAuth == 0 && fillOut == 0)
                || (attestaion == 3 && carAuth == 3 && papersAuth == 3 && fillOut == 3)) {
            startActivity(RegisterActivity.class);
            finish();
            return;
        }

        // Checks run in a fixed order, so with statuses 1,2,0,1 the car step wins and type 4 is
        // sent, even though papers also fails. The fill-out case sends no info extra.
        if (!(attestaion == 1 || attestaion == 3)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type_key", 3);
            intent.putExtra("info_key", (Parcelable) baseInfo);
            startActivity(intent);
            finish();
            return;
        } else if (!(carAuth == 1 || carAuth == 3)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type_key", 4);
            intent.putExtra("info_key", (Parcelable) baseInfo);
            startActivity(intent);
            finish();
            return;
        } else if (!(papersAuth == 1 || papersAuth == 3)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type_key", 5);
            intent.putExtra("info_key", (Parcelable) baseInfo);
            startActivity(intent);
            finish();
            return;
        } else if (!(fillOut == 1 || fillOut == 3)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type_key", 7);
            startActivity(intent);
            finish();
            return;
        } else {
            // Reaching here means every status is 1 or 3, so state_key always carries 3.
            if (attestaion == 3) {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type_key", 8);
                intent.putExtra("state_key", attestaion);
                startActivity(intent);
                finish();
                return;
            } else if (carAuth == 3) {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type_key", 8);
                intent.putExtra("state_key", carAuth);
                startActivity(intent);
                finish();
                return;
            } else if (papersAuth == 3) {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type_key", 8);
                intent.putExtra("state_key", papersAuth);
                startActivity(intent);
                finish();
                return;
            } else if (fillOut == 3) {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type_key", 8);
                intent.putExtra("state_key", fillOut);
                startActivity(intent);
                finish();
                return;
            }
        }

        // Only statuses 1,1,1,1 get here.
        startActivity(MainActivity.class);
        finish();
    }
}
