package com.quatetra.user_faster.ui.entity;

import java.io.Serializable;

/**
 * 可用优惠卷entity
 */
public class EnabledCouponsEntity implements Serializable {
}
