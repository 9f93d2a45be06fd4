// Stand-in for parkingwang's plate keyboard (com.parkingwang.keyboard): told of each change and of a completed plate.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isAutoForward);

    void onCompleted(String number, boolean isAutoForward);
}
