/*
 * Request for car-owner info; toParams adds the token read from UserHelper at that moment and the
 * phone set through setMemberPhone, then chains to the base.
 */
package com.zenretra.driverapp.main.quickcar.net.req;

import com.lzy.okgo.model.HttpParams;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.main.quickcar.net.base.BaseRequest;

public class GET_CAROWNER_REQ extends BaseRequest {
    private String token;
    private String memberPhone;

    @Override
    public HttpParams toParams(HttpParams params) {
        params.put("token", UserHelper.get().getToken());
        params.put("memberPhone", memberPhone);
        return super.toParams(params);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }
}
