/*
 * Plain holder for a path and a name, with getters and setters and no checks, so either value may
 * be null.
 */
package com.velviro.ybsjysjz.entity;

public class ChoiceBean {

    public String path;
    public String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
