/*
 * Parses the bundled address.json asset once into a province, city and area tree and keeps it in a
 * process-wide cache. getProvinces uses double-checked locking on the volatile field, so only one
 * thread parses at a time and a stored result is never replaced. getProvincesUnderground runs the
 * same call on a new thread to fill the cache ahead of use. If parsing throws, the exception
 * reaches the caller and the cache stays null, so the next call tries again.
 */
package com.zenretra.userapp.base.address;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class AddressParser {
    /**
     * This list is never cleared, and callers receive the list itself, so changing it changes it
     * for every later caller.
     */
    private static volatile ArrayList<Province> sProvinces;

    public static List<Province> getProvinces(Context context) {
        if (sProvinces == null) {
            synchronized (AddressParser.class) {
                if (sProvinces == null) {
                    sProvinces = parse(context);
                }
            }
        }
        return sProvinces;
    }

    public static void getProvincesUnderground(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getProvinces(context);
            }
        }).start();
    }
    //省市区三级联动数据解析
    private static ArrayList<Province> parse(Context context) {
        JsonReader reader = new JsonReader(getJsonReader(context));
        // Lenient mode lets the reader accept JSON with relaxed syntax instead of failing on it.
        reader.setLenient(true);
        ArrayList<Province> provinces = new ArrayList<>();
        JsonArray array;
        try {
            array = new JsonParser().parse(reader).getAsJsonArray();
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        for (JsonElement element : array) {
            JsonObject obj = element.getAsJsonObject();
            // Each object needs id as a number, and name, pid, shortname, type and sort as values
            // readable as strings. A missing key makes get return null and the chained call throw.
            int provinceId = obj.get("id").getAsInt();
            String provinceName = obj.get("name").getAsString();
            String provincePId = obj.get("pid").getAsString();
            String provinceShortname = obj.get("shortname").getAsString();
            String provinceType = obj.get("type").getAsString();
            String provinceSort = obj.get("sort").getAsString();
            // Each province holds a city array and each city an area array, and getCities and
            // getAreas read them with the same six fields.
            ArrayList<City> cities = getCities(obj.get("city").getAsJsonArray());
            provinces.add(new Province(provinceId, provinceName, provincePId, provinceShortname, provinceType, provinceSort, cities));
        }

        return provinces;
    }

    //市级填充
    private static ArrayList<City> getCities(JsonArray jsonArray) {
        ArrayList<City> cities = new ArrayList<>();
        for (JsonElement item : jsonArray) {
            JsonObject obj = item.getAsJsonObject();

            int cityId = obj.get("id").getAsInt();
            String cityName = obj.get("name").getAsString();
            String cityPaId = obj.get("pid").getAsString();

            String cityShortName = obj.get("shortname").getAsString();
            String cityType = obj.get("type").getAsString();
            String citySort = obj.get("sort").getAsString();

            ArrayList<Area> areas = getAreas(obj.get("area").getAsJsonArray());

            cities.add(new City(cityId, cityName, cityPaId, cityShortName, cityType, citySort, areas));
        }
        return cities;
    }

    //区级填充
    private static ArrayList<Area> getAreas(JsonArray jsonArray) {
        ArrayList<Area> areas = new ArrayList<>();
        for (JsonElement item : jsonArray) {
            JsonObject obj = item.getAsJsonObject();
            int areaId = obj.get("id").getAsInt();
            String areaName = obj.get("name").getAsString();
            String areaPid = obj.get("pid").getAsString();
            String areaShortName = obj.get("shortname").getAsString();
            String areaType = obj.get("type").getAsString();
            String areaSort = obj.get("sort").getAsString();
            areas.add(new Area(areaId, areaName, areaPid, areaShortName, areaType, areaSort));
        }
        return areas;
    }

    /**
     * Opens the asset as a buffered character stream in the platform default charset. If opening
     * fails, it prints the stack trace and returns null.
     */
    private static Reader getJsonReader(Context context) {
        AssetManager assetManager = context.getAssets();
        Reader reader = null;
        try {
            InputStream open = assetManager.open("address.json");
            reader = new BufferedReader(new InputStreamReader(open));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return reader;
    }

}
