package com.zenretra.userapp.base.address;

/**
 * A district of address.json. toString gives the name, which the wheel shows.
 */
public class Area {
    private int id;
    private String name;
    private String pid;
    private String shortname;
    private String type;
    private String sort;

    public Area(int id, String name, String pid, String shortname, String type, String sort) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortname = shortname;
        this.type = type;
        this.sort = sort;
    }

    public int getAreaId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
