package com.zenretra.driverapp.main.sharecar.bean;

/**
 * A match score computed for a route, with the time it was computed (cached in preferences).
 */
public class DriverScoreBean {
    private long time;
    private int score;

    public DriverScoreBean(long time, int score) {
        this.time = time;
        this.score = score;
    }

    public long getTime() {
        return time;
    }

    public int getScore() {
        return score;
    }
}
