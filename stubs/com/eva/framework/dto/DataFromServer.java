// Stand-in for the EVA framework (com.eva.framework.dto.DataFromServer): plain data class, a server answer: success flag and returned value.
package com.eva.framework.dto;

public class DataFromServer {
    private boolean success;
    private Object returnValue;

    public static DataFromServer createDefaultFailed() {
        DataFromServer d = new DataFromServer();
        d.success = false;
        return d;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }
}
