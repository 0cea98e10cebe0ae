/*
 * Hand-filled row item rather than a parsed response: it does not extend BaseBean and is populated
 * through setters.
 */
package com.velviro.ybsjysjz.entity;

/**
 * 首页推荐行的一项：type 0 景区，1 酒店，2 美食
 */
public class HomeFragmentSelectBean {

    public String image;
    public String name;
    public String level;
    public String id;
    public String address;
    /**
     * Separate from image; both exist and each is set independently.
     */
    public String images;
    public String introduction;
    /**
     * Defaults to 0 when setType is never called, which by the class note means the first
     * category.
     */
    public int type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * id, images, introduction and type have setters but no getters, so readers use the public
     * fields directly.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setType(int type) {
        this.type = type;
    }
}
