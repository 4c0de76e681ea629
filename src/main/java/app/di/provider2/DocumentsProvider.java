package app.di.provider2;

import webscreen.OpenWebScreenCommand;
import app.di30.DocumentsPageFactory;

public final class DocumentsProvider implements DocumentsPageFactory {

    @Override
    public OpenWebScreenCommand create(Args args) {
        // Opens a fixed documents address, taking the title and web view type from args.
        return new OpenWebScreenCommand("https://documents.example/ru/about/documents", args.getTitle(), args.getWebViewType());
    }
}
