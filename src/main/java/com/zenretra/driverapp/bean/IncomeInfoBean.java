/*
 * Wraps an income response: an int code plus a ResultBean holding balances, withdrawal settings
 * and bank-card binding state. Amounts are kept as strings, so callers parse them before doing any
 * arithmetic. No field has a serialized-name annotation, so a reflective JSON mapper matches keys
 * to these exact field names, snake case included.
 */
package com.zenretra.driverapp.bean;

import java.io.Serializable;

/**
 *
 * 收益信息实体类
 */
public class IncomeInfoBean implements Serializable {

    /**
     * The response status is kept as sent; this class does not interpret it.
     */
    private int code;
    /**
     * Null when the payload has no result object.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean must be Serializable too. Java serialization of the outer object writes this
     * field, and a value that is not serializable would throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String sfcFreezePredeposit;//账户冻结金额
        private String sfcAvailablePredeposit;//账户可用额
        /**
         * A JSON value overrides these initial values. Because ResultBean has a no-arg
         * constructor, absent keys leave rewardMoney at "0.00" and miniWithdrawal at "0".
         */
        public String rewardMoney = "0.00";
        /**
         * 是否启用提现功能
         */
        private int withdrawStatus;
        /**
         * 最低提现金额
         */
        private String miniWithdrawal = "0";
        /**
         * The kc and hb keys use the payload's snake case, unlike the camel-case sfc fields above.
         */
        private String kc_available_predeposit;//快车可用额
        private String kc_freeze_predeposit;//快车冻结金额
        private String hb_available_predeposit;//顺风车和快车合计可用额
        /**
         * Starts as "0" like miniWithdrawal, so an absent key still leaves a parseable string.
         */
        private String kcminicount = "0";//快车最低提现金额
        /**
         * The Isauth ints stay 0 when their keys are absent; any other values come from the server
         * and are not decoded here.
         */
        private int passwordIsauth;
        private int bankcardIsauth;
        private String bankcardNum;
        private String bankName;
        private String personBankName;
        private String bankCode;
        private int authenticationIsauth;

        public String getMiniWithdrawal() {
            return miniWithdrawal;
        }

        public void setMiniWithdrawal(String miniWithdrawal) {
            this.miniWithdrawal = miniWithdrawal;
        }

        public int getPasswordIsauth() {
            return passwordIsauth;
        }

        public void setPasswordIsauth(int passwordIsauth) {
            this.passwordIsauth = passwordIsauth;
        }

        public int getBankcardIsauth() {
            return bankcardIsauth;
        }

        public void setBankcardIsauth(int bankcardIsauth) {
            this.bankcardIsauth = bankcardIsauth;
        }

        public String getBankcardNum() {
            return bankcardNum;
        }

        public void setBankcardNum(String bankcardNum) {
            this.bankcardNum = bankcardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPersonBankName() {
            return personBankName;
        }

        public void setPersonBankName(String personBankName) {
            this.personBankName = personBankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public int getAuthenticationIsauth() {
            return authenticationIsauth;
        }

        public void setAuthenticationIsauth(int authenticationIsauth) {
            this.authenticationIsauth = authenticationIsauth;
        }

        public String getSfcAvailablePredeposit() {
            return sfcAvailablePredeposit;
        }

        public void setSfcAvailablePredeposit(String sfcAvailablePredeposit) {
            this.sfcAvailablePredeposit = sfcAvailablePredeposit;
        }

        public String getSfcFreezePredeposit() {
            return sfcFreezePredeposit;
        }

        public void setSfcFreezePredeposit(String sfcFreezePredeposit) {
            this.sfcFreezePredeposit = sfcFreezePredeposit;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        /**
         * rewardMoney, kc_freeze_predeposit and kcminicount have getters but no setters in this
         * class; rewardMoney is also a public field.
         */
        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getKc_available_predeposit() {
            return kc_available_predeposit;
        }

        public void setKc_available_predeposit(String kc_available_predeposit) {
            this.kc_available_predeposit = kc_available_predeposit;
        }

        public String getKc_freeze_predeposit() {
            return kc_freeze_predeposit;
        }

        public String getHb_available_predeposit() {
            return hb_available_predeposit;
        }

        public void setHb_available_predeposit(String hb_available_predeposit) {
            this.hb_available_predeposit = hb_available_predeposit;
        }

        public String getKcminicount() {
            return kcminicount;
        }
    }
}
