/*
 * Maps a product index entry holding a name, a product ID and a barcode, where the JSON keys
 * differ from the field names: @SerializedName ties p_id to "id" and barcode to "barCode". The int
 * id maps to "id_key" but lacks @Expose, so under an @Expose-only Gson it stays out of JSON.
 */
package com.welbelor.jdxs.database.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbelor.jdxs.bean.base.BaseBean;

public class ProductIndexEntity extends BaseBean {

    @Expose
    private String name;
    @Expose
    @SerializedName("id")
    private String p_id;
    @SerializedName("id_key")
    private int id;

    @Expose
    @SerializedName("barCode")
    private String barcode;

    public ProductIndexEntity() {
    }

    public String getBarcode() {
        return barcode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getP_id() {
        return p_id;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    /**
     * Sets only the three exposed fields, so id keeps its default 0 until setId is called.
     */
    public ProductIndexEntity(String p_id, String name, String barcode) {
        this.p_id = p_id;
        this.name = name;
        this.barcode = barcode;
    }
}
