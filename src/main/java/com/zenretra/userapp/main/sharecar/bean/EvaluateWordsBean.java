/*
 * One selectable evaluation phrase; isSelected is public, so a list can toggle it in place.
 */
package com.zenretra.userapp.main.sharecar.bean;

public class EvaluateWordsBean {
    public long id;
    public String content;
    public boolean isSelected;

    public EvaluateWordsBean(long id, String content, boolean isSelected) {
        this.id = id;
        this.content = content;
        this.isSelected = isSelected;
    }
}
