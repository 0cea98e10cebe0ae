/*
 * Extended by the list reply beans, which add their own data list beside status and msg.
 */
package com.velviro.ybsjysjz.entity;

/**
 * 服务器回复的公共部分：status 200 为成功，否则 msg 说明原因
 */
public class BaseBean {

    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
