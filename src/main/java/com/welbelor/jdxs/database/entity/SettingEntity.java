/*
 * Plain holder for an id, a name and a shop ID, with a no-argument constructor and one that sets
 * all three. It has no Gson annotations and does not extend BaseBean. Its fields are private and
 * reachable only through the accessors.
 */
package com.welbelor.jdxs.database.entity;

public class SettingEntity {

    private int id;
    private String name;
    private String shopID;

    public SettingEntity() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShopID() {
        return shopID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public SettingEntity(int id, String name, String shopID) {
        this.id = id;
        this.name = name;
        this.shopID = shopID;
    }
}
