/*
 * Lists PDF files from the device media store, renames PDF files on disk with a toast for each
 * outcome, and reads display names from content URIs. getPDFWithName builds on getPdfFromDevice,
 * so each of its calls runs a fresh media store query. getPdfFromDevice returns an empty list when
 * the context is null.
 */
package com.prilaria.pdfreader.pdfeditor.free.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.prilaria.pdfreader.pdfeditor.free.R;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileStorage {

    public static ArrayList<PDFModel> getPdfFromDevice(Context context) {
        if (context == null) {
            return new ArrayList<>();
        }

        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE
        };

        // SQLite LIKE ignores ASCII case, so paths ending in ".pdf" or ".PDF" are both selected.
        // That lets the name code below drop exactly four characters.
        String selection = MediaStore.Files.FileColumns.DATA + " LIKE '%" + ".pdf" + "'";

        return queryFilesFromDevice(uri, projection, selection, context);
    }

    private static ArrayList<PDFModel> queryFilesFromDevice(Uri uri, String[] projection, String selection, Context context) {
        ArrayList<PDFModel> list = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);

        if (cursor == null) {
            return new ArrayList<>();
        }

        while (cursor.moveToNext()) {
            PDFModel fileItem = new PDFModel();
            fileItem.setPath(cursor.getString(0));

            String fileName = fileItem.getPath().substring(fileItem.getPath().lastIndexOf("/") + 1);
            // For "/sdcard/Docs/report.pdf" the file name is "report.pdf" and the stored name is
            // "report".
            fileItem.setName(fileName.substring(0, fileName.length() - 4));
            fileItem.setSize(cursor.getLong(1));

            File file = new File(fileItem.getPath());
            fileItem.setDate(file.lastModified());
            // Rows whose path no longer names a regular file are skipped, so every listed entry
            // existed on disk when the query ran.
            if (file.isFile()) {
                list.add(fileItem);
            }
        }
        cursor.close();
        return list;
    }

    public static File renamePDF(Context context, File oldFile, String rename) {
        // The new name gets ".pdf" appended and stays in the same directory. On a name clash or a
        // failed rename the old file is returned, so callers always receive the file that holds
        // the content.
        File newFile = new File(oldFile.getParent() + "/" + rename + ".pdf");
        if (newFile.exists()) {
            Toast.makeText(context, context.getString(R.string.file_exists_text), Toast.LENGTH_SHORT).show();
            return oldFile;
        }

        if (oldFile.renameTo(newFile)) {
            Toast.makeText(context, context.getString(R.string.file_rename_success_text), Toast.LENGTH_SHORT).show();
            return newFile;
        } else {
            Toast.makeText(context, context.getString(R.string.file_rename_fail_text), Toast.LENGTH_SHORT).show();
            return oldFile;
        }
    }

    public static String getNameFile(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            String path = null;
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
            // Removes a four-character extension. When the query finds no row, path stays null,
            // and the exception raised here sends control to the catch that returns null.
            return path.substring(0, path.length() - 4);
        } catch (Exception e) {
            // A lookup that throws before the close above still closes the cursor.
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable e) {
            cursor.close();
            throw e;
        }
    }

    public static PDFModel getPDFWithName(Context context, String name){
        List<PDFModel> listPDF = getPdfFromDevice(context);
        for(PDFModel item: listPDF){
            // Returns the first listed file whose name equals the given name or appears within it,
            // so a query for "report copy" also matches a file named "report".
            if(item.getName() != null && (name.contains(item.getName()) || item.getName().equals(name))){
                return item;
            }
        }
        return null;
    }

}
