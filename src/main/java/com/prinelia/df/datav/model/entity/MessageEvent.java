/*
 * Holds an integer code and a text message. The one-argument constructor sets only the code, so
 * message stays null until setMessage is called.
 */
package com.prinelia.df.datav.model.entity;

/**
 * EventBus event carrying a code and a message.
 */
public class MessageEvent {

    private int code;
    private String message;

    public MessageEvent() {
    }

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
