package com.zenretra.userapp.base.address;

import java.util.ArrayList;

/**
 * A city of address.json with its areas. toString gives the name, which the wheel shows.
 */
public class City {
    private int id;
    private String name;
    private String pid;
    private String shortname;
    private String type;
    private String sort;
    private ArrayList<Area> area;

    public City(int id, String name, String pid, String shortname, String type, String sort, ArrayList<Area> area) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortname = shortname;
        this.type = type;
        this.sort = sort;
        this.area = area;
    }

    public int getCityId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Area> getArea() {
        return area;
    }

    @Override
    public String toString() {
        return name;
    }
}
