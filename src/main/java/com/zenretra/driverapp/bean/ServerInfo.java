/*
 * Describes one server entry as received: identity and provider, an address list string, type,
 * state, placement, load, per-transport status flags and a creation time. Field names copy the
 * snake-case payload keys, so renaming one breaks its mapping. The accessors are plain
 * pass-throughs with no validation.
 */
package com.zenretra.driverapp.bean;

import java.io.Serializable;

/**
 *
 * 服务器地址信息
 */
public class ServerInfo implements Serializable{

    /**
     * Primitive ints default to 0 when a key is missing, so a 0 here cannot be told apart from an
     * absent value.
     */
    private int id;
    private String server_name;
    private String server_provider;
    /**
     * The address list arrives as one string, and splitting it is left to callers.
     */
    private String server_iplist;
    private int server_type;
    private int server_state;
    private String server_position;
    private String server_scope;
    private int server_load;
    /**
     * Four int flags, one per transport: HTTP, HTTPS, WebSocket and long-lived TCP. This class
     * does not define what their values mean.
     */
    private int http_isok;
    private int https_isok;
    private int websock_isok;
    private int tcplonglink_isok;
    /**
     * Stored as an int, so a payload number larger than Integer.MAX_VALUE would not fit.
     */
    private int create_time;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_provider() {
        return server_provider;
    }

    public void setServer_provider(String server_provider) {
        this.server_provider = server_provider;
    }

    public String getServer_iplist() {
        return server_iplist;
    }

    public void setServer_iplist(String server_iplist) {
        this.server_iplist = server_iplist;
    }

    public int getServer_type() {
        return server_type;
    }

    public void setServer_type(int server_type) {
        this.server_type = server_type;
    }

    public int getServer_state() {
        return server_state;
    }

    public void setServer_state(int server_state) {
        this.server_state = server_state;
    }

    public String getServer_position() {
        return server_position;
    }

    public void setServer_position(String server_position) {
        this.server_position = server_position;
    }

    public String getServer_scope() {
        return server_scope;
    }

    public void setServer_scope(String server_scope) {
        this.server_scope = server_scope;
    }

    public int getServer_load() {
        return server_load;
    }

    public void setServer_load(int server_load) {
        this.server_load = server_load;
    }

    public int getHttp_isok() {
        return http_isok;
    }

    public void setHttp_isok(int http_isok) {
        this.http_isok = http_isok;
    }

    public int getHttps_isok() {
        return https_isok;
    }

    public void setHttps_isok(int https_isok) {
        this.https_isok = https_isok;
    }

    public int getWebsock_isok() {
        return websock_isok;
    }

    public void setWebsock_isok(int websock_isok) {
        this.websock_isok = websock_isok;
    }

    public int getTcplonglink_isok() {
        return tcplonglink_isok;
    }

    public void setTcplonglink_isok(int tcplonglink_isok) {
        this.tcplonglink_isok = tcplonglink_isok;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
