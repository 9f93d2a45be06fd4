/*
 * Callback pair a location source uses to report either a successful fix or a failed attempt, each
 * carrying a Location.
 */
package com.quatetra.imchart.chat.location;

import com.calrivan.mapandrongyunlib.location.Location;

public interface LocationListener {
    void onLocateSuccess(Location location);

    void onLocateFailure(Location location);
}
