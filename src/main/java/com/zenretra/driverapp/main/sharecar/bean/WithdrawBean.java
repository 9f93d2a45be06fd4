/*
 * Holds an int status, a message text and one DataBean, all private behind getters and setters.
 * DataBean keeps one withdrawal record in fields with underscore names, every one a String except
 * the int deposit_state. No method validates or converts its input: each setter stores the given
 * value or reference and each getter returns it, so a DataBean passed to setData is the same
 * object later returned by getData.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class WithdrawBean {

    /**
     * Uses status and message where most other holders here use code and msg.
     */
    private int status;
    private String message;
    /**
     * Null until setData is called; getData then returns that same object.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String deposit_card;
        /**
         * deposit_fee is text, so an amount such as "100.00" must be parsed before arithmetic, and
         * parsing throws on null or non-numeric text.
         */
        private String deposit_fee;
        private String deposit_from_account;
        private String deposit_keydesc;
        private String deposit_name;
        private String from_member_id;
        private String from_wallet_type;
        private String from_wallet_id;
        private String deposit_to_account;
        /**
         * The only field of the record that is not a String; as a primitive int it reads 0 when
         * never set.
         */
        private int deposit_state;

        /**
         * The accessors do not follow field order; each pair reads or writes only its own field.
         */
        public String getFrom_member_id() {
            return from_member_id;
        }

        public void setFrom_member_id(String from_member_id) {
            this.from_member_id = from_member_id;
        }

        public String getFrom_wallet_type() {
            return from_wallet_type;
        }

        public void setFrom_wallet_type(String from_wallet_type) {
            this.from_wallet_type = from_wallet_type;
        }

        public String getFrom_wallet_id() {
            return from_wallet_id;
        }

        public void setFrom_wallet_id(String from_wallet_id) {
            this.from_wallet_id = from_wallet_id;
        }

        public String getDeposit_name() {
            return deposit_name;
        }

        public void setDeposit_name(String deposit_name) {
            this.deposit_name = deposit_name;
        }

        public String getDeposit_keydesc() {
            return deposit_keydesc;
        }

        public void setDeposit_keydesc(String deposit_keydesc) {
            this.deposit_keydesc = deposit_keydesc;
        }

        public String getDeposit_from_account() {
            return deposit_from_account;
        }

        public void setDeposit_from_account(String deposit_from_account) {
            this.deposit_from_account = deposit_from_account;
        }

        public String getDeposit_fee() {
            return deposit_fee;
        }

        public void setDeposit_fee(String deposit_fee) {
            this.deposit_fee = deposit_fee;
        }

        public String getDeposit_to_account() {
            return deposit_to_account;
        }

        public void setDeposit_to_account(String deposit_to_account) {
            this.deposit_to_account = deposit_to_account;
        }

        public String getDeposit_card() {
            return deposit_card;
        }

        public void setDeposit_card(String deposit_card) {
            this.deposit_card = deposit_card;
        }

        public int getDeposit_state() {
            return deposit_state;
        }

        public void setDeposit_state(int deposit_state) {
            this.deposit_state = deposit_state;
        }
    }
}
