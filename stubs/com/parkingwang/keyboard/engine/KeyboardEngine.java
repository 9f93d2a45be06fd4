// Stand-in for parkingwang's keyboard engine (com.parkingwang.keyboard): the system keyboard is used, so its key layout
// settings have no effect.
package com.parkingwang.keyboard.engine;

public class KeyboardEngine {
    public void setHideOKKey(boolean hide) {
    }
}
