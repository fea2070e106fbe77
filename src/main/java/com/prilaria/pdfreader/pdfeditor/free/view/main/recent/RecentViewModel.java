/*
 * Holds the recent-files LiveData, fetched once from the repository singleton with argument 1 when
 * constructed; RecentFactory builds it with the Application for ViewModelProvider, ignoring the
 * requested class.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.recent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilaria.pdfreader.pdfeditor.free.database.Repository;
import com.prilaria.pdfreader.pdfeditor.free.model.PDFModel;

import java.util.List;

public class RecentViewModel extends AndroidViewModel {
    private Repository repository;
    private LiveData<List<PDFModel>> pdfLiveData = new MutableLiveData<>();

    public RecentViewModel(@NonNull Application application) {
        super(application);
        this.repository = Repository.getInstance(application);
        // Replaces the initial empty MutableLiveData, so getPdfLiveData returns the repository's
        // LiveData.
        this.pdfLiveData = repository.getRecentPDF(1);
    }

    public LiveData<List<PDFModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class RecentFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public RecentFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted, so this factory only suits RecentViewModel requests.
            return (T) new RecentViewModel(application);
        }
    }
}
