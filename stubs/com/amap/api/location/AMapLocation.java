// Stand-in for AMap's location SDK (com.amap.api.location): a device fix (android.location.Location) plus the address the
// device's Geocoder gives for it and the error code/info of the locating.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String province = "", city = "", district = "", street = "", streetNum = "", address = "";
    private String adCode = "", cityCode = "", poiName = "", aoiName = "", description = "";

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(Location fix, Address a) {
        super(fix);
        if (a == null) return;
        province = text(a.getAdminArea());
        city = text(a.getLocality());
        district = text(a.getSubLocality());
        street = text(a.getThoroughfare());
        streetNum = text(a.getSubThoroughfare());
        poiName = text(a.getFeatureName());
        aoiName = text(a.getPremises());
        description = poiName;
        address = a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0)) : province + city + district + street + streetNum;
        Bundle extras = a.getExtras();
        if (extras != null) {
            adCode = text(extras.getString("adcode"));
            cityCode = text(extras.getString("citycode"));
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public String getAoiName() { return aoiName; }
    public String getDescription() { return description; }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", province=" + province + ", city=" + city + ", district=" + district
                + ", address=" + address + ", adCode=" + adCode + ", cityCode=" + cityCode + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(errorCode);
        out.writeStringArray(new String[]{errorInfo, province, city, district, street, streetNum, address, adCode, cityCode, poiName, aoiName, description});
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation(Location.CREATOR.createFromParcel(in));
            l.errorCode = in.readInt();
            String[] s = in.createStringArray();
            l.errorInfo = s[0]; l.province = s[1]; l.city = s[2]; l.district = s[3]; l.street = s[4]; l.streetNum = s[5];
            l.address = s[6]; l.adCode = s[7]; l.cityCode = s[8]; l.poiName = s[9]; l.aoiName = s[10]; l.description = s[11];
            return l;
        }

        @Override
        public AMapLocation[] newArray(int size) {
            return new AMapLocation[size];
        }
    };
}
