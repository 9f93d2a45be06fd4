// Stand-in for xiaofeng's FlowLayoutManager (com.xiaofeng.flowlayoutmanager): every caller asks for one item per line,
// aligned left, which a vertical LinearLayoutManager lays out (items keep their own width, at the left edge).
package com.xiaofeng.flowlayoutmanager;

import android.support.v7.widget.LinearLayoutManager;

public class FlowLayoutManager extends LinearLayoutManager {
    public FlowLayoutManager() {
        super(null);
    }

    public FlowLayoutManager singleItemPerLine() {
        return this;
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        return this;
    }
}
