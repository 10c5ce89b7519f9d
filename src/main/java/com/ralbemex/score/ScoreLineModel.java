package com.ralbemex.score;

import com.google.ads.model.ScoreConfig;

public class ScoreLineModel {
    public ScoreConfig config = new ScoreConfig();
    public ScoreStatus mStatus;

    public ScoreLineModel() {
    }

    public ScoreLineModel(ScoreConfig config) {
        this.config = config;
    }

    public ScoreStatus getStatus() {
        return mStatus;
    }

    public void setStatus(ScoreStatus status) {
        this.mStatus = status;
    }
}
