package com.calrivan.mapandrongyunlib.location;

/**
 * listen error and success
 *
 */
public interface LocationListener {
    //successs
    public void onLocateSuccess(Location amapLocation);
    //failure
    public void onLocateFailure(Location amapLocation);
}
