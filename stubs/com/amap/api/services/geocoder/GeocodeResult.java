// Stand-in for AMap's search SDK (com.amap.api.services): a forward-geocode answer; only named by the listeners, never produced.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
