/*
 * Wraps a list of BankData entries on top of what BaseBean carries.
 */
package com.zenretra.driverapp.mine.bean;

import com.zenretra.driverapp.base.BaseBean;

import java.util.List;

public class BankModel extends BaseBean {
    public List<BankData> data;
}
