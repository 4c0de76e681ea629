/*
 * Routes a callback result by the kind fixed at construction: 0 to
 * TelneRoCategoryRepositoryImpl.handleInitGameStart, 1 to
 * TelneRoTicketsRepositoryImpl.handleDownloadPdfStart, 2 to
 * DorteDorRepositoryImpl.getTopServicesSuccess, any other value to getOperatorByPhoneLoading.
 * owner always goes first, and the handler's result is returned as is.
 */
package app.repository.dispatch;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

// Forwards a result to the repository callback picked by kind.
public final class CategoryCallDispatcher implements Function1 {
    public final int kind;
    public final MutableLiveData owner;

    public CategoryCallDispatcher(MutableLiveData owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 2 casts obj to List, the rest to DataState; a kind such as -1 or 4 falls to the
        // default branch.
        switch (this.kind) {
            case 0:
                return TelneRoCategoryRepositoryImpl.handleInitGameStart(this.owner, (DataState) obj);
            case 1:
                return TelneRoTicketsRepositoryImpl.handleDownloadPdfStart(this.owner, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.getTopServicesSuccess(this.owner, (List) obj);
            default:
                return DorteDorRepositoryImpl.getOperatorByPhoneLoading(this.owner, (DataState) obj);
        }
    }
}
