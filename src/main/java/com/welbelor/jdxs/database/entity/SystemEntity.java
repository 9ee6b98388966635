/*
 * Declares private id, name and shop ID fields, with no constructor or accessors of its own.
 */
package com.welbelor.jdxs.database.entity;

public class SystemEntity {

    private int id;
    private String name;
    private String shopID;
}
