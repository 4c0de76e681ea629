/*
 * Saves a downloaded response body as a PDF file when called. The file name is a fixed prefix plus
 * the view model's receiptName, and the method returns whatever
 * ContactsFileHelper.saveResponseToFile returns.
 */
package app.clicks;

import app.phone.ContactsFileHelper;

import okhttp3.ResponseBody;

import java.util.concurrent.Callable;

public final class PdfExportCallable implements Callable {
    public final ResponseBody outputFile;
    public final DorteDorViewModel viewModel;

    public PdfExportCallable(ResponseBody responseBody, DorteDorViewModel dorteDorViewModel) {
        this.outputFile = responseBody;
        this.viewModel = dorteDorViewModel;
    }

    @Override
    public final Object call() {
        // receiptName is read when call runs, not at construction, so a later change still affects
        // the name.
        String str = "\u0447\u0435\u043a_alnevia_" + this.viewModel.receiptName + ".pdf";
        return ContactsFileHelper.INSTANCE.saveResponseToFile(outputFile, str);
    }
}
