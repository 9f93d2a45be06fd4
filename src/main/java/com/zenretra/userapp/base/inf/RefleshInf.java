/*
 * Declares two no-argument callbacks, reflesh and loadmore, for implementers to supply.
 */
package com.zenretra.userapp.base.inf;

public interface RefleshInf {
    void reflesh();

    void loadmore();
}
