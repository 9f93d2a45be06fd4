/*
 * Mirrors a balance response: a status code plus a nested result with verification flags, bank
 * card details and amounts.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class BalanceBean {

    public int code;
    public ResultBean result;

    public static class ResultBean {

        public int authenticationIsauth;//身份认证状态
        public String bankName;//银行名字
        public String personBankName;//银行用户名
        public String bankCode;//银行支行
        public String bankcardNum;//银行卡号
        public int bankcardIsauth;//银行卡状态
        public int passwordIsauth;//密码状态
        /**
         * Amounts are strings as received, so parse them before any arithmetic or comparison.
         */
        public String sfcAvailablePredeposit;//账户余额
        public String sfcFreezePredeposit;//冻结金额
        public String miniWithdrawal;//最小提现金额
        public String sfcAvailableBalance;//可提现金额
        public int withdrawStatus;//提现状态
    }
}
