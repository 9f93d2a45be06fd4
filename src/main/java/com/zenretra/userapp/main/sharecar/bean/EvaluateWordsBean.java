package com.zenretra.userapp.main.sharecar.bean;

public class EvaluateWordsBean {
    public int id;
    public String content;
    /**
     * Public and mutable; the constructor only sets its starting value.
     */
    public boolean isSelected;

    public EvaluateWordsBean(int id, String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;
    }
}
