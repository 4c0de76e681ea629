/*
 * Holds a country-code index and a Provider whose value is the phone-number metadata file prefix.
 * The constructor never reads its ResourceReader argument. The instance built in the static block
 * is not stored anywhere.
 */
package phone.metadata;

import loader.DefaultResourceReader;
import app.cache2.DualIndex;
import parser.ResourceParser;
import reader.ResourceReader;
import app.format.Provider;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataHolder {

  public final DualIndex countryCodeToRegionCodeMap = new DualIndex(0);

  public final Provider metadataFileName;

  // Creates a default instance once when the class is loaded.
  static {
    new PhoneMetadataHolder(new DefaultResourceReader());
  }

  public PhoneMetadataHolder(ResourceReader metadataLoader ) {
    this.metadataFileName = new Provider(0);
    // This replaces whatever value new Provider(0) set, yielding the path of
    // PhoneNumberMetadataProto ending in an underscore.
    metadataFileName.value = "/io/michaelrocks/libphonenumber/android/data/"+"PhoneNumberMetadataProto" + "_";
    // The other file names and caches are created but not kept.
    "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto".concat("_");
    "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto".concat("_");
    new ResourceParser();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
  }
}
