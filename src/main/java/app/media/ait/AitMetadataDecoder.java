/*
 * Turns one binary section into media3 Metadata, with one AitMetadataEntry for each application
 * loop that yields both a URL base and a URL extension. decode checks the first byte, then walks
 * nested length-prefixed loops with a BitReader: the section, each application's descriptor list,
 * and each descriptor inside it. Each loop end is a byte position computed from a length field,
 * and the reader is moved back to it afterwards, so unknown descriptors and unread bytes are
 * skipped. It returns null when the first byte doesn't match or no entry is built.
 */
package app.media.ait;

import app.decoder.MetadataInput;
import androidx.media3.common.Metadata;
import app.misc2.BitReader;
import app.util3.Bytes;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class AitMetadataDecoder extends Bytes {
    public AitMetadataDecoder(int flags) {
        super(flags);
    }

    @Override
    public final Metadata decode(MetadataInput inputBuffer, ByteBuffer buffer) {
        // Only a section whose first byte is 116 is parsed; any other value falls through to the
        // null return.
        if (buffer.get() == 116) {
            ArrayList entries = new ArrayList();
            BitReader bitReader = new BitReader(buffer.array(), buffer.limit());
            bitReader.skipBits(12);
            int sectionLength = bitReader.readBits(12);
            // The end leaves out the last 4 bytes counted by the length; for example, at position
            // 3 a length of 100 gives 3 + 100 - 4 = 99.
            int sectionEnd = (bitReader.getPosition() + sectionLength) - 4;
            bitReader.skipBits(44);
            // A 12-bit length is read and that many bytes are skipped before the application loop
            // starts.
            bitReader.skipBytes(bitReader.readBits(12));
            bitReader.skipBits(16);
            while (bitReader.getPosition() < sectionEnd) {
                bitReader.skipBits(48);
                int controlCode = bitReader.readBits(8);
                bitReader.skipBits(4);
                int descriptorsLength = bitReader.readBits(12);
                // Byte position where this application's descriptors stop; position 20 with length
                // 15 gives 35.
                int descriptorsEnd = bitReader.getPosition() + descriptorsLength;
                // Both parts are reset for each application, so a base or extension never carries
                // over to the next one.
                String urlBase = null;
                String urlExtension = null;
                while (bitReader.getPosition() < descriptorsEnd) {
                    int descriptorTag = bitReader.readBits(8);
                    int descriptorLength = bitReader.readBits(8);
                    int descriptorEnd = bitReader.getPosition() + descriptorLength;
                    // Tag 2 can supply the URL base, but only when the 16-bit field after its
                    // length equals 3; other values leave urlBase unchanged.
                    if (descriptorTag == 2) {
                        int protocolId = bitReader.readBits(16);
                        bitReader.skipBits(8);
                        if (protocolId == 3) {
                            // One descriptor may hold several base entries; each overwrites
                            // urlBase, so the last wins, and extension strings are skipped using
                            // their own length bytes.
                            while (bitReader.getPosition() < descriptorEnd) {
                                int urlBaseLength = bitReader.readBits(8);
                                Charset charset = StandardCharsets.US_ASCII;
                                byte[] urlBaseBytes = new byte[urlBaseLength];
                                bitReader.readBytes(urlBaseBytes, urlBaseLength);
                                urlBase = new String(urlBaseBytes, charset);
                                int extensionCount = bitReader.readBits(8);
                                for (int i = 0; i < extensionCount; i++) {
                                    int extensionLength = bitReader.readBits(8);
                                    bitReader.skipBytes(extensionLength);
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        // Tag 21 uses its whole payload, descriptorLength bytes, as the ASCII URL
                        // extension.
                        Charset charset2 = StandardCharsets.US_ASCII;
                        byte[] urlExtensionBytes = new byte[descriptorLength];
                        bitReader.readBytes(urlExtensionBytes, descriptorLength);
                        urlExtension = new String(urlExtensionBytes, charset2);
                    }
                    // Jumping to descriptorEnd (given in bits, hence the * 8) realigns the reader
                    // whatever was read, so unknown tags are skipped whole.
                    bitReader.setPosition(descriptorEnd * 8);
                }
                // The same realignment for the whole descriptor list before the next application
                // is read.
                bitReader.setPosition(descriptorsEnd * 8);
                // An entry needs both parts, and the URL is the base followed by the extension:
                // base "ab/" and extension "c" give "ab/c".
                if (!(urlBase == null || urlExtension == null)) {
                    entries.add(new AitMetadataEntry(controlCode, urlBase.concat(urlExtension)));
                }
            }
            // An empty result returns null rather than an empty Metadata.
            if (!entries.isEmpty()) {
                return new Metadata(entries);
            }
        }
        return null;
    }
}
