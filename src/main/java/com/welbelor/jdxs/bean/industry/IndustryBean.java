/*
 * Holds one industry read from the server: an id, name, description and image reference. It also
 * has two public flags that list code sets. The flags lack @Expose, so where Gson skips fields
 * without that annotation they are neither read nor sent.
 */
package com.welbelor.jdxs.bean.industry;

import com.google.gson.annotations.Expose;
import com.welbelor.jdxs.bean.base.BaseBean;

/**
 * An industry the shop can pick; isSelected and isRefresh are list state only.
 */
public class IndustryBean extends BaseBean {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String image;

    /**
     * Public and mutable, so list code sets it directly. Each new instance starts with it false.
     */
    public boolean isSelected;
    public boolean isRefresh;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
