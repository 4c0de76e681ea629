/*
 * Click callback for a single movie: each invocation reads the movie's id and link, wraps them in
 * a ClickData tagged NavigationSource.PRODUCT_ITEM, and passes it to the stored onClick.
 */
package briretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie;
import my.beeline.hub.data.NavigationSource;

public final class MovieClickHandler implements Function0 {
    public final Function1<ClickData, Unit> onClick;
    public final Movie movie;

    public MovieClickHandler(Function1<? super ClickData, Unit> onClick, Movie movie) {
        this.onClick = (Function1<ClickData, Unit>) onClick;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        // Id and link are read at click time rather than at construction; a null movie throws
        // NullPointerException here.
        String id = this.movie.getId();
        String link = this.movie.getLink();
        NavigationSource navigationSource = NavigationSource.PRODUCT_ITEM;
        // The trailing optional fields are passed as null, their defaults.
        this.onClick.invoke(new ClickData(link, navigationSource, id, null, null, null, null, null));
        return Unit.INSTANCE;
    }
}
