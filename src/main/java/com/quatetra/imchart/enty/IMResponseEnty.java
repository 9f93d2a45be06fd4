package com.quatetra.imchart.enty;

/**
 * Reply of the IM register call: success flag and the new uid.
 */
public class IMResponseEnty {
    private boolean success;
    private ReturnValue returnValue;

    public boolean isSuccess() {
        return success;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String new_uid;

        public String getNew_uid() {
            return new_uid;
        }
    }
}
