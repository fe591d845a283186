/*
 * Carries the fields of a push message's extras: a type, tittle and message text, and the ids of
 * the ship, take and order it concerns. Only tittle and message have setters. Those two can be
 * replaced after parsing, while the rest stay as received.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Extras of a push message.
 */
public class ExtrasBean {

    private String type;
    private String tittle;
    private String message;
    private String shipId;
    private String takeId;
    private String orderId;
    /**
     * Boxed, so it stays null when nothing sets it, where an int would read 0. Unboxing a null
     * here throws NullPointerException.
     */
    private Integer isAssign;

    public String getType() {
        return type;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShipId() {
        return shipId;
    }

    public String getTakeId() {
        return takeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getIsAssign() {
        return isAssign;
    }
}
