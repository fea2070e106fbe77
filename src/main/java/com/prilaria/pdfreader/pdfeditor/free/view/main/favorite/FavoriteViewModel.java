/*
 * Holds the LiveData list behind the favorite screen, fetched once from the repository singleton
 * in the constructor with the argument 1; FavoriteFactory lets ViewModelProvider build it with the
 * Application, whatever class is requested.
 */
package com.prilaria.pdfreader.pdfeditor.free.view.main.favorite;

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

public class FavoriteViewModel extends AndroidViewModel {
    private Repository repository;
    private LiveData<List<PDFModel>> pdfLiveData = new MutableLiveData<>();

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        this.repository = Repository.getInstance(application);
        // This replaces the field's initial empty MutableLiveData, so observers always get the
        // repository's LiveData.
        this.pdfLiveData = repository.getFavoritePDF(1);
    }

    public LiveData<List<PDFModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class FavoriteFactory extends ViewModelProvider.NewInstanceFactory {
        private Application application;

        public FavoriteFactory(Application application) {
            this.application = application;
        }

        @NonNull

        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted, so this factory only suits requests for
            // FavoriteViewModel.
            return (T) new FavoriteViewModel(application);
        }
    }
}
