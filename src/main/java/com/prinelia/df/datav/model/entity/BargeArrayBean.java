/*
 * Mutable holder for one entry with a transport number, an id, a selection flag, a position index
 * and a camera flag; the getters and setters copy values without checks.
 */
package com.prinelia.df.datav.model.entity;

public class BargeArrayBean {
    private String transportNumber;
    private int id;
    private int isChoose;
    private int index;
    /**
     * All four int fields default to 0, so a 0 cannot be told apart from a value that was never
     * assigned.
     */
    private int cameraIsNull;

    public int getCameraIsNull() {
        return cameraIsNull;
    }

    public void setCameraIsNull(int cameraIsNull) {
        this.cameraIsNull = cameraIsNull;
    }

    public String getTransportNumber() {
        return transportNumber;
    }

    public void setTransportNumber(String transportNumber) {
        this.transportNumber = transportNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
