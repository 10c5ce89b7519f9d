package org.schabi.newpipe.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

/**
 * Schema steps between database versions.
 */
public final class Migrations {
    /**
     * Version 11 kept only setting names; 12 adds their value and keeps every row.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE settings ADD COLUMN value TEXT");
        }
    };

    private Migrations() {
    }
}
