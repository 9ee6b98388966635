/*
 * Pairs a name with a phone number; both are set by the constructor and remain publicly mutable.
 */
package com.welbelor.jdxs.bean.client;

public class Contacts {
    public String name;
    public String phone;

    public Contacts(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
