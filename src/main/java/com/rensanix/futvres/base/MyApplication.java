/*
 * Setup for the whole process. onCreate publishes the instance and the static context, then opens
 * the database session that getDaoSession hands out. The user's avatar is kept as a PNG in the
 * app's private files directory and read back as raw bytes.
 */
package com.rensanix.futvres.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.rensanix.futvres.greendao.DaoMaster;
import com.rensanix.futvres.greendao.DaoSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The application: sets AppConfig.context, opens the local database and keeps the avatar the
 * user picked as a PNG file.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; null before the application object is created.
     */
    private static MyApplication instance;
    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.context = this;
        // DevOpenHelper opens "futvres.db", creating it if needed. One session is built here and
        // shared by every caller.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "futvres.db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private File avatarFile() {
        return new File(getFilesDir(), "avatar.png");
    }

    /** The saved avatar's bytes, or null if none was saved. */
    public byte[] getAvatar() {
        try {
            // A missing file and a read error both return null.
            return avatarFile().exists() ? Files.readAllBytes(avatarFile().toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void saveAvatar(Bitmap bitmap) {
        // Each save overwrites the previous avatar. PNG is lossless, so the quality value 100 has
        // no effect. Write errors are dropped.
        try (FileOutputStream out = new FileOutputStream(avatarFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
        }
    }

    public void clearAvatar() {
        // The result of delete is not checked. Once the file is gone, getAvatar returns null.
        avatarFile().delete();
    }
}
