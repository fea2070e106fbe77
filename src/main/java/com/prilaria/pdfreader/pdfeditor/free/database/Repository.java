/*
 * Sits between callers and the PDF DAO. Read methods hand back the DAO's LiveData as is, so
 * callers observe results rather than receive them. Every write method posts its DAO call to the
 * disk I/O executor and returns at once, so its effect shows up only through those observers.
 * getInstance builds one shared repository from the database singleton.
 */
package com.prilaria.pdfreader.pdfeditor.free.database;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import java.util.List;

public class Repository {
    /**
     * Created by the first getInstance call and shared after that.
     */
    private static Repository instance;
    private PDFDatabase mDatabase;
    private PDFDao mDao;
    private AppExecutors mExecutors;

    public Repository(Context mContext) {
        mDatabase = PDFDatabase.getInstance(mContext);
        mDao = mDatabase.fileDao();
        mExecutors = AppExecutors.getInstance();
    }

    /**
     * Only the first call builds the repository; later calls return it whatever context they pass.
     */
    public static Repository getInstance(Context mContext) {
        if (instance == null) {
            instance = new Repository(mContext);
        }
        return instance;
    }

    public LiveData<List<PDFModel>> getAllPdf() {
        return mDao.getAllPdf();
    }

    public LiveData<PDFModel> getPdfFileById(String id) {
        return mDao.getPDFFile(id);
    }

    public LiveData<PDFModel> loadPDFByPath(final String path) {
        return mDao.getPDFFileByPath(path);
    }

    public LiveData<List<PDFModel>> getRecentPDF(final int conditionUpdateAt) {
        return mDao.getRecentPDF(conditionUpdateAt);
    }

    public LiveData<List<PDFModel>> getFavoritePDF(final int favorite) {
        return mDao.getFavoritePDF(favorite);
    }

    /**
     * Returns before any row is written; the insert runs later on the disk I/O executor.
     */
    public void insertListPdfFile(final List<PDFModel> pdfModel) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.insertAll(pdfModel);
            }
        });
    }

    public void insertPdfFile(final PDFModel pdfModel) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.insertPDFFile(pdfModel);
            }
        });
    }

    /**
     * Despite the method name, the value passed is a path, the table's primary key.
     */
    public void deleteFileById(final String path) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.deleteFile(path);
            }
        });
    }

    public void deleteAll() {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.deleteAll();
            }
        });
    }

    public void updatePDF(final String path, final int favorite) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.updatePDF(path, favorite);
            }
        });
    }

    public void updatePath(final String path, final String newPath, final String name) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.updatePath(path, newPath, name);
            }
        });
    }

    /**
     * The lookup and the insert run in the same background task. An existing row's favorite flag
     * is copied onto the incoming model before insertion, so refreshing a file's details keeps its
     * favorite mark. For example, with a stored favorite of 1 and an incoming 0, the row is
     * written with 1. With no row for that path, the model's own value is kept. The caller's model
     * object is changed in place.
     */
    public void insertOrUpdate(final PDFModel pdfModel) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PDFModel pdfById = mDao.getPDFFileById(pdfModel.getPath());
                if (pdfById != null) {
                    pdfModel.setFavorite(pdfById.getFavorite());
                }
                mDao.insertPDFFile(pdfModel);
            }
        });
    }
}
