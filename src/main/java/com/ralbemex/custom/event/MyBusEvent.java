package com.ralbemex.custom.event;

public class MyBusEvent {
    private MyBusEventListener eventListener;

    public void setEvent(MyBusEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
