// Stand-in for Google's flexbox-layout (com.google.android.flexbox): the main-axis direction values.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
