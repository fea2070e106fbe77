/*
 * Describes one PDF both as a Room row and as a Serializable value that can ride in an intent. The
 * path is the primary key, so two models with the same path address the same row. All fields but
 * the thumbnail are columns. getFile rebuilds a File from the path on every call.
 */
package com.prilaria.pdfreader.pdfeditor.free.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.File;
import java.io.Serializable;

/**
 * One PDF file, keyed by its path; travels between screens as the "PDF_DATA" extra.
 */
@Entity(tableName = "pdf_tbl")
public class PDFModel implements Serializable {
    /**
     * Must be set before the model is stored, since the column is NOT NULL as well as the key.
     */
    @PrimaryKey
    @NonNull
    private String path;
    private String name;
    private long size;
    private long date;
    private int recent;
    private int favorite;
    private long updateAt;
    private int page;
    /**
     * Kept out of the table, so a model read back from the database has no thumbnail until
     * setAvatar is called again.
     */
    @Ignore
    private File avatar;

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getRecent() {
        return recent;
    }

    public void setRecent(int recent) {
        this.recent = recent;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public File getAvatar() {
        return avatar;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    /**
     * A new File on each call; nothing checks that the path exists.
     */
    public File getFile() {
        return new File(path);
    }
}
