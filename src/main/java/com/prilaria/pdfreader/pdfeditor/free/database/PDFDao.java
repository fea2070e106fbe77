/*
 * Room data access interface for pdf_tbl, where each row is found, updated and deleted by its path
 * column and carries favorite and recent flags stored as ints. The LiveData queries emit again
 * whenever the table changes. getPDFFileById and the inserts, updates and deletes run
 * synchronously on the calling thread.
 */
package com.prilaria.pdfreader.pdfeditor.free.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import java.util.List;

@Dao
public interface PDFDao {
    @Query("DELETE FROM pdf_tbl")
    void deleteAll();

    /**
     * REPLACE overwrites an existing row with the same path, as insertAll does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPDFFile(PDFModel pdfModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PDFModel> list);

    @Query("SELECT * FROM pdf_tbl")
    LiveData<List<PDFModel>> getAllPdf();

    @Query("SELECT * FROM pdf_tbl WHERE favorite = :status")
    LiveData<List<PDFModel>> getFavoritePDF(int status);

    /**
     * Rows with the given recent value, the most recently opened first.
     */
    @Query("SELECT * FROM pdf_tbl WHERE recent = :status ORDER BY updateAt DESC")
    LiveData<List<PDFModel>> getRecentPDF(int status);

    @Query("SELECT * FROM pdf_tbl WHERE path = :id")
    LiveData<PDFModel> getPDFFile(String id);

    @Query("SELECT * FROM pdf_tbl WHERE path = :id")
    PDFModel getPDFFileById(String id);

    @Query("SELECT * FROM pdf_tbl WHERE path = :path")
    LiveData<PDFModel> getPDFFileByPath(String path);

    /**
     * Returns the number of rows removed, which is 0 when no row has this path.
     */
    @Query("Delete From pdf_tbl WHERE path = :path")
    int deleteFile(String path);

    /**
     * This changes the key column itself, so lookups by the old path find nothing afterwards.
     */
    @Query("Update pdf_tbl Set path = :pathNew, name = :nameNew Where path = :pathOld")
    void updatePath(String pathOld, String pathNew, String nameNew);

    @Query("Update pdf_tbl Set favorite = :isFavorite Where path = :path")
    void updatePDF(String path, int isFavorite);

}
