/*
 * Builds one Room AppDatabase on "newpipe.db" on first request and returns it to every later
 * caller.
 */
package com.android.player;

import android.arch.persistence.room.Room;
import android.content.Context;

import org.schabi.newpipe.database.AppDatabase;
import org.schabi.newpipe.database.Migrations;

public final class NewPipeDatabase {
    private static volatile AppDatabase databaseInstance = null;

    private NewPipeDatabase() { }

    /**
     * The application context keeps the database from holding an activity; version changes other
     * than 11 to 12 drop and recreate the data.
     */
    private static AppDatabase getDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "newpipe.db")
                .addMigrations(Migrations.MIGRATION_11_12)
                .fallbackToDestructiveMigration()
                .build();
    }

    public static AppDatabase getInstance(Context context) {
        // The second check under the lock stops two racing threads from each building a database;
        // the local read skips locking once the instance is set.
        AppDatabase localReference = databaseInstance;
        if (localReference == null) {
            synchronized (NewPipeDatabase.class) {
                localReference = databaseInstance;
                if (localReference == null) {
                    databaseInstance = localReference = getDatabase(context);
                }
            }
        }
        return localReference;
    }
}
