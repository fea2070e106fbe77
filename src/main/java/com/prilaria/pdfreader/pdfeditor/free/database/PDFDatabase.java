/*
 * Keeps one Room database over the PDFModel table for the whole process, built on the first
 * getInstance call and returned to every later caller; rows are read and written through fileDao.
 */
package com.prilaria.pdfreader.pdfeditor.free.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

/**
 * The app's one database; Room builds PDFDatabase_Impl from it.
 */
@Database(entities = {PDFModel.class}, version = 1, exportSchema = false)
public abstract class PDFDatabase extends RoomDatabase {
    private static PDFDatabase instance;

    public abstract PDFDao fileDao();

    public static synchronized PDFDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the cached database never holds on to the
            // activity that asked first; the database file is named pdf_database.
            instance = Room.databaseBuilder(context.getApplicationContext(), PDFDatabase.class, "pdf_database").build();
        }
        return instance;
    }
}
