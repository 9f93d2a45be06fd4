/*
 * Holds one public content string, written and read directly without accessors.
 */
package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

public class QuXiaoStrokeReasonEntity implements Serializable {

    public String content;


}
