package com.quatetra.login.bean;

/**
 * The driver's income info; the bean is the driver module's.
 */
public class IncomeInfoBean extends com.zenretra.driverapp.bean.IncomeInfoBean {
}
