package com.ralbemex.custom.event;

public class MyBusEventListener {
}
