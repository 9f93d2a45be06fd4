package com.zenretra.driverapp.utils;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;

/**
 * Maps a runtime view id (R) to the R2 constant that switch cases and ButterKnife annotations use.
 * The driver code is built in the same module as its resources, where R2 is a copy of R, so every id
 * maps to itself.
 */
public class RCaster {

    private static final RCaster INSTANCE = new RCaster(R.class, R2.class);

    public RCaster(Class<?> rClass, Class<?> r2Class) {
    }

    public static RCaster get() {
        return INSTANCE;
    }

    public int cast(int id) {
        return id;
    }
}
