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
    @Query("DELETE FROM pdf_tb")
    void deleteAll();

    /**
     * IGNORE keeps an existing row with the same key, while insertAll replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPDFFile(PDFModel photo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PDFModel> list);

    @Query("SELECT * FROM pdf_tb")
    LiveData<List<PDFModel>> getAllPdf();

    /**
     * The status argument is not used; favorites are always rows with isFavorite equal to 2.
     */
    @Query("SELECT * FROM pdf_tb WHERE isFavorite = 2")
    LiveData<List<PDFModel>> getFavoritePDF(int status);

    /**
     * The parameter is the row limit: newest by modification date first, favorites (value 2)
     * excluded.
     */
    @Query("SELECT * FROM pdf_tb WHERE isFavorite < 2 Order By date_modified Desc Limit :status")
    LiveData<List<PDFModel>> getRecentPDF(int status);

    @Query("SELECT * FROM pdf_tb WHERE id_file = :id")
    LiveData<PDFModel> getPDFFile(String id);

    @Query("SELECT * FROM pdf_tb WHERE id_file = :id")
    PDFModel getPDFFileById(String id);

    @Query("SELECT * FROM pdf_tb WHERE path_file = :path")
    LiveData<PDFModel> getPDFFileByPath(String path);

    @Query("Delete From pdf_tb WHERE path_file = :path")
    int deleteFile(String path);

    /**
     * Rows are matched by their old path, so renaming the file on disk and here must use the same
     * old path.
     */
    @Query("Update pdf_tb Set path_file = :pathNew, pdf_name = :nameNew Where path_file = :pathOld")
    void updatePath(String pathOld, String pathNew, String nameNew);

    @Query("Update pdf_tb Set isFavorite = :isFavorite Where path_file = :path")
    void updatePDF(String path, int isFavorite);

}
