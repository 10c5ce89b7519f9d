/*
 * Holds a score configuration passed as a serializable bundle. The list of ScoreConfig is kept as
 * JSON text in data and parsed the first time the list is asked for.
 */
package com.ralbemex.score.model;

import com.google.ads.model.ScoreConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ScoreBundle implements Serializable{

    public String KEY = "ScoreBundle";

    public String data;

    public int BackgroundColor;

    public List<ScoreConfig> scoreConfigList;

    public List<ScoreConfig> getScoreConfigList() {
        // Parsing runs again on each call while the list is null or empty, for example when data
        // holds "[]". Parse errors are swallowed, and the method then returns whatever the field
        // already held.
        if (scoreConfigList == null || scoreConfigList.size() < 1) {
            try {
                Type type = new TypeToken<List<ScoreConfig>>() {
                }.getType();
                scoreConfigList = new Gson().fromJson(data, type);
            } catch (Exception e) {

            }
        }
        return scoreConfigList;
    }
}
