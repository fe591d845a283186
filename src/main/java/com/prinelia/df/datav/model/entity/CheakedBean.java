/*
 * Holds a name and a changeable check flag for one option. clone lets a list be copied so ticks
 * can change on the copy without touching the original items.
 */
package com.prinelia.df.datav.model.entity;

/**
 * Checkable item of the goods type drop-down.
 */
public class CheakedBean implements Cloneable {

    private String name;
    private boolean check;

    public CheakedBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Shallow copy through Object.clone; the name is an immutable String, so this is enough. The
     * class implements Cloneable, so the catch is not expected to run. If it did, it builds a new
     * item with the same name and flag.
     */
    @Override
    public CheakedBean clone() {
        try {
            return (CheakedBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return new CheakedBean(name, check);
        }
    }
}
