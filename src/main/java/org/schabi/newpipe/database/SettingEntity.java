package org.schabi.newpipe.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One named setting.
 */
@Entity(tableName = "settings")
public class SettingEntity {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public String name;
    public String value;
}
