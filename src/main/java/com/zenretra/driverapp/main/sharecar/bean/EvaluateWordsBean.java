/*
 * Holds one evaluation phrase with its id and a selected flag; the constructor argument replaces
 * the false default.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class EvaluateWordsBean {
    public long id;
    public String content;
    public boolean isSelected = false;

    public EvaluateWordsBean(long id ,String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;

    }

}
