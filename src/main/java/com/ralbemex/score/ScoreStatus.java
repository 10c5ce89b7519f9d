package com.ralbemex.score;

public enum ScoreStatus {
    ACTIVE, PASSIVE, BEFOREACTIVE

}
