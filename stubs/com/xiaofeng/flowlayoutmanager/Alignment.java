// Stand-in for xiaofeng's FlowLayoutManager alignment (com.xiaofeng.flowlayoutmanager).
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT
}
