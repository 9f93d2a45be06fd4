/*
 * Holds one user shown for selection on an evaluation screen: id, avatar, name and a level string,
 * all set by the constructor.
 */
package com.zenretra.driverapp.main.sharecar.bean;

public class EvaluateSelectUserBean {
    public int id;
    public String avatar;
    public String name;
    public String level;

    public EvaluateSelectUserBean(int id,String avatar, String name,String level) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.level = level;
    }
}
