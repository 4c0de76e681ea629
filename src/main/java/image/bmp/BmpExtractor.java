/*
 * Reads BMP images by forwarding sniff, init, read and seek to a BmpExtractorCore set up with the
 * BM signature and the image/bmp type. The class holds no state beyond that delegate.
 */
package image.bmp;

import extractor.BmpExtractorCore;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.PositionHolder;
import extractor.TrackOutput;

import com.google.common.collect.h_2;
import com.google.common.collect.m_2;

import java.io.IOException;
import java.util.List;

public final class BmpExtractor implements Extractor {
    public final BmpExtractorCore delegate;

    public BmpExtractor() {
        // 16973 is the "BM" file signature
        this.delegate = new BmpExtractorCore(16973, 2, "image/bmp");
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(extractorInput, positionHolder);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public final Extractor unwrap() {
        return this;
    }

    @Override
    public final void init(TrackOutput output) {
        this.delegate.init(output);
    }

    @Override
    public final List getSniffFailureDetails() {
        // Returns the same shared list on every call, whatever the outcome of sniff.
        h_2.b_2 unused = h_2.b;
        return m_2.e;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        return this.delegate.sniff(extractorInput);
    }

    @Override
    public final void release() {
    }
}
