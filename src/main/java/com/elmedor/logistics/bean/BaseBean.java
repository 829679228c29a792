/*
 * Generic response envelope with code, msg and time strings. result holds one T and data holds a
 * list of T, both with the same type argument.
 */
package com.elmedor.logistics.bean;

import java.util.List;

public class BaseBean<T> {
    private String code;
    private String msg;
    private T result;
    /**
     * Shares T with result, so a BaseBean<Foo> carries either one Foo, a List<Foo>, or both.
     */
    private List<T> data;
    private String time;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public List<T> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }
}
