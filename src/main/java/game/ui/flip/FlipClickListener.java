/*
 * Click handler for one card of the flip game. It acts only when the card shows its back and the
 * fragment is READY with attempts left above the prize index. Each accepted click lowers
 * maxAttempts by one and loads the front image. It then flips the card, installs a FlipListener
 * and sets the fragment to WAITING.
 */
package game.ui.flip;

import android.view.View;

import android.widget.ImageView;

import coil.ImageLoader;

import coil.Coil;

import coil.request.ImageRequest;

import my.beeline.hub.data.models.game.GameResponse;

import my.beeline.hub.game.ui.custom.EasyFlipView;

public final class FlipClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final EasyFlipView owner;
    public final MainGameFragment target;

    public FlipClickListener(EasyFlipView easyFlipView, MainGameFragment mainGameFragment, ImageView imageView) {
        this.owner = easyFlipView;
        this.target = mainGameFragment;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EasyFlipView flipView = this.owner;
        // Cards that already show their front side ignore clicks.
        if (flipView.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE) {
            MainGameFragment fragment = this.target;
            // While the fragment is in any state other than READY, for example WAITING during a
            // flip, clicks do nothing.
            if (fragment.getState() == MainGameFragment.LoadState.READY) {
                int attempts = fragment.getMaxAttempts();
                if (attempts > 0) {
                    int prizeIndex = fragment.getFlippedIndex();
                    // This guard ends the game once the count reaches the prize index. Worked
                    // example with maxAttempts 3 and prizeIndex 1: the first click drops the count
                    // to 2 and shows the fixed image. The second click drops it to 1, which equals
                    // the index, so the prize icon shows. A third click fails 1 > 1 and does
                    // nothing.
                    if (attempts > prizeIndex) {
                        attempts--;
                        fragment.setMaxAttempts(attempts);
                        ImageView image = this.imageView;
                        // The card at the prize position shows the prize icon, the others a fixed image
                        if (prizeIndex == attempts) {
                            // A fragment with no context is detached, so no image is set. The flip
                            // and state change below still happen.
                            if (fragment.getContext() != null) {
                                // Clears any old bitmap first, so the previous picture does not
                                // show while Coil loads the icon. A null game gives a null URL.
                                image.setImageBitmap(null);
                                GameResponse game = fragment.getGame();
                                String iconUrl = game != null ? game.getPrizeIconUrl() : null;
                                ImageLoader imageLoader = Coil.imageLoader(image.getContext());
                                ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
                                builder.data(iconUrl);
                                builder.target(image);
                                imageLoader.enqueue(builder.build());
                            }
                        } else if (fragment.getContext() != null) {
                            // Fixed drawable resource shown on cards that do not hold the prize.
                            image.setImageResource(2131231794);
                        }
                        // The listener is registered right after flip is started and before the
                        // state becomes WAITING. onFlipFinished then opens the result when the
                        // animation ends.
                        flipView.flip();
                        flipView.setOnFlipListener(new FlipListener(flipView, fragment));
                        fragment.setState(MainGameFragment.LoadState.WAITING);
                    }
                }
            }
        }
    }
}
