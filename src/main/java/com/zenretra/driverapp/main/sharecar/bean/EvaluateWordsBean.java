package com.zenretra.driverapp.main.sharecar.bean;

public class EvaluateWordsBean {
    public int id;
    public String content;
    /**
     * The initial false is always overwritten by the constructor argument.
     */
    public boolean isSelected = false;

    public EvaluateWordsBean(int id ,String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;

    }

}
