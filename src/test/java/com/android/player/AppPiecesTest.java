package com.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.database.AppDatabase;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppPiecesTest {
    @Test
    public void appConstStoresEverySettingAndReadsThemBack() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppConst settings = new AppConst();
        // A fresh install: no download, back play on, not marked as a first run.
        assertFalse(settings.getIsDownload());
        assertTrue(settings.getIsBackPlay());
        assertFalse(settings.isFirstRun());
        settings.setFirstRun(true);
        assertTrue(settings.isFirstRun() && new AppConst().isFirstRun());
        settings.setFirstRun(false);
        assertFalse(settings.isFirstRun() || new AppConst().isFirstRun());
        settings.setDownloadPackage("pkg");
        settings.setScoreKey("score");
        settings.setActiveScore(true);
        settings.setKey("key");
        settings.setIsDownload(0);
        settings.setIsBackPlay(false);
        settings.setCustomKey("custom");
        settings.setDownloadKey("Secret");
        settings.setUserKey("");

        AppConst read = new AppConst();
        assertEquals("pkg", read.getDownloadPackage());
        assertEquals("score", read.getScoreKey());
        assertTrue(read.isActiveScore());
        assertEquals("key", read.getKey());
        assertEquals(0, read.isDownloadState());
        assertFalse(read.getIsBackPlay());
        assertEquals("custom", SPUtils.getInstance().getString("AppConstCustomKey"));

        // Download: allowed by a user key that matches the download key, else by IsDownload.
        assertFalse(read.getIsDownload());
        settings.setUserKey("secret");
        assertTrue(new AppConst().getIsDownload());
        settings.setUserKey("other");
        assertFalse(new AppConst().getIsDownload());
        settings.setIsDownload(1);
        assertTrue(new AppConst().getIsDownload());
    }

    private static void resetDatabaseHolder() throws Exception {
        Field instance = NewPipeDatabase.class.getDeclaredField("databaseInstance");
        instance.setAccessible(true);
        AppDatabase open = (AppDatabase) instance.get(null);
        if (open != null) open.close();
        instance.set(null, null);
    }

    /** Writes newpipe.db as an older version of the app left it: settings without values. */
    private static File oldDatabase(Application app, int version) {
        File file = app.getDatabasePath("newpipe.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE settings (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT)");
        db.execSQL("INSERT INTO settings (name) VALUES (?)", new Object[]{"theme"});
        db.setVersion(version);
        db.close();
        return file;
    }

    private static int count(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT name, value FROM settings")) {
            return cursor.getCount();
        }
    }

    @Test
    public void databaseIsOnePerProcessAndMigratesVersion11() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        resetDatabaseHolder();
        oldDatabase(app, 11);
        AppDatabase database = NewPipeDatabase.getInstance(app);
        assertSame(database, NewPipeDatabase.getInstance(app));
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(12, db.getVersion());
        try (Cursor cursor = db.query("SELECT name, value FROM settings")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("theme", cursor.getString(0));
        }

        // Any other old version is recreated empty.
        resetDatabaseHolder();
        app.deleteDatabase("newpipe.db");
        oldDatabase(app, 10);
        db = NewPipeDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        assertEquals(12, db.getVersion());
        assertEquals(0, count(db));
        resetDatabaseHolder();
    }
}
