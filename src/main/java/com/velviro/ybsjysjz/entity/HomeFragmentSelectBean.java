package com.velviro.ybsjysjz.entity;

/**
 * 首页推荐行的一项：type 0 景区，1 酒店，2 美食
 */
public class HomeFragmentSelectBean {

    public String image;
    public String name;
    public String lavel;
    public String id;
    public String str1;
    public String str2;
    public String str3;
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

    public String getLavel() {
        return lavel;
    }

    public void setLavel(String lavel) {
        this.lavel = lavel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public void setType(int type) {
        this.type = type;
    }
}
