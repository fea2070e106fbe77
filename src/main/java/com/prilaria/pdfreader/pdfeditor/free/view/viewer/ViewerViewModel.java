/*
 * Keeps a LiveData of one PDF record for the viewer screen and passes all writes to the shared
 * Repository instance. The factory builds it with the Application so the repository can be
 * obtained.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.viewer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

public class ViewerViewModel extends AndroidViewModel {
    private LiveData<PDFModel> pdf;
    private Repository repository;

    public ViewerViewModel(Application application) {
        super(application);
        // An empty placeholder, so loadPdfFile never returns null even when loadPDF is never
        // called. It never emits a value.
        pdf = new MediatorLiveData<>();
        repository = Repository.getInstance(application);
    }

    public void loadPDF(String path) {
        // Replaces the reference rather than feeding the placeholder. Observers already attached
        // to the old LiveData never see this one, so callers must call loadPDF before observing.
        pdf = repository.loadPDFByPath(path);
    }

    public LiveData<PDFModel> loadPdfFile() {
        return pdf;
    }

    public void saveOrUpdateFile(PDFModel pdfModel) {
        repository.insertOrUpdate(pdfModel);
    }

    public void saveFilePDF(PDFModel pdfModel) {
        repository.insertPdfFile(pdfModel);
    }

    public void updateFavorite(String path) {
        // Always passes the fixed value 1 for the given path.
        repository.updatePDF(path, 1);
    }

    public static class PDFFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public PDFFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored, so a ViewerViewModel is returned for any requested class.
            return (T) new ViewerViewModel(application);
        }
    }
}
