package com.zenretra.userapp.main.sharecar.bean;

import java.util.List;

/** The other passengers sharing a driver's trip. */
public class SelectTravelBean {
    private int code;
    private String msg;
    private List<OthersBean> others;
    public List<OthersBean> getOthers() { return others; }
    public static class OthersBean {
        private String passengerName;
        public String getPassengerName() { return passengerName; }
        private String passengerAvatar;
        public String getPassengerAvatar() { return passengerAvatar; }
        private String level;
        public String getLevel() { return level; }
        public String startName;
        public String endName;
        public String startTime;
    }
}
