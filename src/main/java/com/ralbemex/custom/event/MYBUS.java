package com.ralbemex.custom.event;

public final class MYBUS {
    private static final MyBusEvent event = new MyBusEvent();

    public static boolean setListener(MyBusEventListener customAdListener) {
        event.setEvent(customAdListener);
        return true;
    }
}
