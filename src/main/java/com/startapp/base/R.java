package com.startapp.base;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f100049;

        private string() {
        }
    }
}
