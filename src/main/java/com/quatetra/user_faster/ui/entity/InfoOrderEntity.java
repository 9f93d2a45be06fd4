package com.quatetra.user_faster.ui.entity;

/**
 * Reply to order/info: the same envelope and order record as a placed order.
 */
public class InfoOrderEntity extends PlaceOrderEntity {
}
