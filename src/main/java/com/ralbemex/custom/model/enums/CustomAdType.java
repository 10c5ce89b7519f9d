package com.ralbemex.custom.model.enums;

public enum CustomAdType {
    DEFAULT, APP, WEB

}
