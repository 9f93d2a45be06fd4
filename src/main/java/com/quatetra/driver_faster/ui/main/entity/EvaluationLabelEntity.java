/*
 * Serializable pair of public strings, label and num, for one label row.
 */
package com.quatetra.driver_faster.ui.main.entity;

import java.io.Serializable;

public class EvaluationLabelEntity implements Serializable {
    public String label;
    public String num;
}
