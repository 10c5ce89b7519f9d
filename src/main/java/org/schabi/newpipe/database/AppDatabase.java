package org.schabi.newpipe.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * The app's Room database. Version 12 added the value column to settings (see Migrations).
 */
@Database(entities = {SettingEntity.class}, version = 12, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
}
