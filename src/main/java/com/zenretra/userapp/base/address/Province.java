package com.zenretra.userapp.base.address;

import java.util.ArrayList;

/**
 * A province of address.json with its cities. toString gives the name, which the wheel shows.
 */
public class Province {
    private int id;
    private String name;
    private String pid;
    private String shortname;
    private String type;
    private String sort;
    private ArrayList<City> cities;

    public Province(int id, String name, String pid, String shortname, String type, String sort, ArrayList<City> cities) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortname = shortname;
        this.type = type;
        this.sort = sort;
        this.cities = cities;
    }

    public int getProvinceId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
