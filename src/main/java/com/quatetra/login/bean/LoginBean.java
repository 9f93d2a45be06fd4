package com.quatetra.login.bean;

/**
 * Reply of the token request: the user token in data.
 */
public class LoginBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
