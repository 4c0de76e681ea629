/*
 * Wires key classes to encoder singletons. configure makes 200 register calls on the given
 * EncoderBuilder and keeps no state of its own. The keys follow ProtoMessage001 to ProtoMessage200
 * in number order. Named classes such as Session, Config, Probe or the ReservedMarker classes
 * stand at the numbers that have no ProtoMessage class. The encoders shown in this package cast
 * their argument to their key class, so each key and encoder must stay paired as listed.
 */
package app.barcode.codec;

import encoding.EncoderBuilder;

public final class EncoderRegistry {
    /**
     * The class has no field besides INSTANCE, so configure reads no state of its own and one
     * instance serves any number of builders.
     */
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    /**
     * Each call hands one Class object and one INSTANCE to the builder, and what it keeps is up to
     * the builder. A null encoderBuilder fails with NullPointerException at the first register
     * call, before any pair is passed.
     */
    public final void configure(EncoderBuilder encoderBuilder) {
        // The first three keys use the ProtoMessage numbering directly; Session and LogEvent take
        // positions 4 and 5.
        encoderBuilder.register(ProtoMessage001.class, ProtoMessage001Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage002.class, ProtoMessage002Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage003.class, ProtoMessage003Encoder.INSTANCE);
        // SessionEncoder casts its argument to Session, so pairing it with any other key would
        // make its a method throw ClassCastException for that key's objects.
        encoderBuilder.register(Session.class, SessionEncoder.INSTANCE);
        // LogEventEncoder casts to LogEvent in the same way, so this pair must not be split.
        encoderBuilder.register(LogEvent.class, LogEventEncoder.INSTANCE);
        // From here through ProtoMessage023, each key is a ProtoMessage class with the Encoder of
        // the same number.
        encoderBuilder.register(ProtoMessage006.class, ProtoMessage006Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage007.class, ProtoMessage007Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage008.class, ProtoMessage008Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage009.class, ProtoMessage009Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage010.class, ProtoMessage010Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage011.class, ProtoMessage011Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage012.class, ProtoMessage012Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage013.class, ProtoMessage013Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage014.class, ProtoMessage014Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage015.class, ProtoMessage015Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage016.class, ProtoMessage016Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage017.class, ProtoMessage017Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage018.class, ProtoMessage018Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage019.class, ProtoMessage019Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage020.class, ProtoMessage020Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage021.class, ProtoMessage021Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage022.class, ProtoMessage022Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage023.class, ProtoMessage023Encoder.INSTANCE);
        // ReservedMarkerA, an empty final class, takes position 24, where no ProtoMessage024
        // appears. It is registered like any other key with its own encoder.
        encoderBuilder.register(ReservedMarkerA.class, ReservedMarkerAEncoder.INSTANCE);
        encoderBuilder.register(ProtoMessage025.class, ProtoMessage025Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage026.class, ProtoMessage026Encoder.INSTANCE);
        // ReservedMarkerE takes position 27 in the same way, between ProtoMessage026 and
        // ProtoMessage028.
        encoderBuilder.register(ReservedMarkerE.class, ReservedMarkerEEncoder.INSTANCE);
        // ProtoMessage028 to ProtoMessage038 follow without gaps, each with its same-numbered
        // encoder.
        encoderBuilder.register(ProtoMessage028.class, ProtoMessage028Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage029.class, ProtoMessage029Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage030.class, ProtoMessage030Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage031.class, ProtoMessage031Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage032.class, ProtoMessage032Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage033.class, ProtoMessage033Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage034.class, ProtoMessage034Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage035.class, ProtoMessage035Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage036.class, ProtoMessage036Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage037.class, ProtoMessage037Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage038.class, ProtoMessage038Encoder.INSTANCE);
        // Status takes position 39, and StatusEncoder casts its argument to Status, so the two
        // stay paired.
        encoderBuilder.register(Status.class, StatusEncoder.INSTANCE);
        encoderBuilder.register(ProtoMessage040.class, ProtoMessage040Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage041.class, ProtoMessage041Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage042.class, ProtoMessage042Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage043.class, ProtoMessage043Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage044.class, ProtoMessage044Encoder.INSTANCE);
        // ReservedMarkerF fills position 45 and gets ReservedMarkerFEncoder.
        encoderBuilder.register(ReservedMarkerF.class, ReservedMarkerFEncoder.INSTANCE);
        encoderBuilder.register(ProtoMessage046.class, ProtoMessage046Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage047.class, ProtoMessage047Encoder.INSTANCE);
        // Config takes position 48, and ConfigEncoder casts to Config, so only Config objects may
        // reach it through this pair.
        encoderBuilder.register(Config.class, ConfigEncoder.INSTANCE);
        // ProtoMessage049 through ProtoMessage089 run without gaps, each key with the encoder of
        // its own number.
        encoderBuilder.register(ProtoMessage049.class, ProtoMessage049Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage050.class, ProtoMessage050Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage051.class, ProtoMessage051Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage052.class, ProtoMessage052Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage053.class, ProtoMessage053Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage054.class, ProtoMessage054Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage055.class, ProtoMessage055Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage056.class, ProtoMessage056Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage057.class, ProtoMessage057Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage058.class, ProtoMessage058Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage059.class, ProtoMessage059Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage060.class, ProtoMessage060Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage061.class, ProtoMessage061Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage062.class, ProtoMessage062Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage063.class, ProtoMessage063Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage064.class, ProtoMessage064Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage065.class, ProtoMessage065Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage066.class, ProtoMessage066Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage067.class, ProtoMessage067Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage068.class, ProtoMessage068Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage069.class, ProtoMessage069Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage070.class, ProtoMessage070Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage071.class, ProtoMessage071Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage072.class, ProtoMessage072Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage073.class, ProtoMessage073Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage074.class, ProtoMessage074Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage075.class, ProtoMessage075Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage076.class, ProtoMessage076Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage077.class, ProtoMessage077Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage078.class, ProtoMessage078Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage079.class, ProtoMessage079Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage080.class, ProtoMessage080Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage081.class, ProtoMessage081Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage082.class, ProtoMessage082Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage083.class, ProtoMessage083Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage084.class, ProtoMessage084Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage085.class, ProtoMessage085Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage086.class, ProtoMessage086Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage087.class, ProtoMessage087Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage088.class, ProtoMessage088Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage089.class, ProtoMessage089Encoder.INSTANCE);
        // ProtoMessage090 is paired with FlagsRegistry.INSTANCE, not with an encoder of its own
        // number. FlagsRegistry must therefore match the type of register's second parameter, and
        // changing that class affects what this key is encoded with.
        encoderBuilder.register(ProtoMessage090.class, FlagsRegistry.INSTANCE);
        // ProtoMessage091 to ProtoMessage095 go back to the same-numbered encoder pattern.
        encoderBuilder.register(ProtoMessage091.class, ProtoMessage091Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage092.class, ProtoMessage092Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage093.class, ProtoMessage093Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage094.class, ProtoMessage094Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage095.class, ProtoMessage095Encoder.INSTANCE);
        // Event takes position 96, and EventEncoder casts its argument to Event.
        encoderBuilder.register(Event.class, EventEncoder.INSTANCE);
        // ProtoMessage097 through ProtoMessage107 each get their same-numbered encoder.
        encoderBuilder.register(ProtoMessage097.class, ProtoMessage097Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage098.class, ProtoMessage098Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage099.class, ProtoMessage099Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage100.class, ProtoMessage100Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage101.class, ProtoMessage101Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage102.class, ProtoMessage102Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage103.class, ProtoMessage103Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage104.class, ProtoMessage104Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage105.class, ProtoMessage105Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage106.class, ProtoMessage106Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage107.class, ProtoMessage107Encoder.INSTANCE);
        // ReservedMarkerB fills position 108 with ReservedMarkerBEncoder.
        encoderBuilder.register(ReservedMarkerB.class, ReservedMarkerBEncoder.INSTANCE);
        encoderBuilder.register(ProtoMessage109.class, ProtoMessage109Encoder.INSTANCE);
        // ReservedMarkerD fills position 110, with ProtoMessage109 between it and ReservedMarkerB.
        encoderBuilder.register(ReservedMarkerD.class, ReservedMarkerDEncoder.INSTANCE);
        // ProtoMessage111 to ProtoMessage129 follow without gaps.
        encoderBuilder.register(ProtoMessage111.class, ProtoMessage111Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage112.class, ProtoMessage112Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage113.class, ProtoMessage113Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage114.class, ProtoMessage114Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage115.class, ProtoMessage115Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage116.class, ProtoMessage116Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage117.class, ProtoMessage117Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage118.class, ProtoMessage118Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage119.class, ProtoMessage119Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage120.class, ProtoMessage120Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage121.class, ProtoMessage121Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage122.class, ProtoMessage122Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage123.class, ProtoMessage123Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage124.class, ProtoMessage124Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage125.class, ProtoMessage125Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage126.class, ProtoMessage126Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage127.class, ProtoMessage127Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage128.class, ProtoMessage128Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage129.class, ProtoMessage129Encoder.INSTANCE);
        // Probe takes position 130, and ProbeEncoder casts its argument to Probe, so this pair
        // must stay together.
        encoderBuilder.register(Probe.class, ProbeEncoder.INSTANCE);
        encoderBuilder.register(ProtoMessage131.class, ProtoMessage131Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage132.class, ProtoMessage132Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage133.class, ProtoMessage133Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage134.class, ProtoMessage134Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage135.class, ProtoMessage135Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage136.class, ProtoMessage136Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage137.class, ProtoMessage137Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage138.class, ProtoMessage138Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage139.class, ProtoMessage139Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage140.class, ProtoMessage140Encoder.INSTANCE);
        // ProtoMessage141 is given FormBindingBase.INSTANCE rather than an encoder of its own
        // number.
        encoderBuilder.register(ProtoMessage141.class, FormBindingBase.INSTANCE);
        encoderBuilder.register(ProtoMessage142.class, ProtoMessage142Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage143.class, ProtoMessage143Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage144.class, ProtoMessage144Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage145.class, ProtoMessage145Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage146.class, ProtoMessage146Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage147.class, ProtoMessage147Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage148.class, ProtoMessage148Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage149.class, ProtoMessage149Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage150.class, ProtoMessage150Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage151.class, ProtoMessage151Encoder.INSTANCE);
        // Resources2 takes position 152 with Resources2Encoder.
        encoderBuilder.register(Resources2.class, Resources2Encoder.INSTANCE);
        // ProtoMessage153 through ProtoMessage183 each keep their same-numbered encoder.
        encoderBuilder.register(ProtoMessage153.class, ProtoMessage153Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage154.class, ProtoMessage154Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage155.class, ProtoMessage155Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage156.class, ProtoMessage156Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage157.class, ProtoMessage157Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage158.class, ProtoMessage158Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage159.class, ProtoMessage159Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage160.class, ProtoMessage160Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage161.class, ProtoMessage161Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage162.class, ProtoMessage162Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage163.class, ProtoMessage163Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage164.class, ProtoMessage164Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage165.class, ProtoMessage165Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage166.class, ProtoMessage166Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage167.class, ProtoMessage167Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage168.class, ProtoMessage168Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage169.class, ProtoMessage169Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage170.class, ProtoMessage170Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage171.class, ProtoMessage171Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage172.class, ProtoMessage172Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage173.class, ProtoMessage173Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage174.class, ProtoMessage174Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage175.class, ProtoMessage175Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage176.class, ProtoMessage176Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage177.class, ProtoMessage177Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage178.class, ProtoMessage178Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage179.class, ProtoMessage179Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage180.class, ProtoMessage180Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage181.class, ProtoMessage181Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage182.class, ProtoMessage182Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage183.class, ProtoMessage183Encoder.INSTANCE);
        // ProtoMessage184 is given ButtonTextBindingBase.INSTANCE instead of an encoder of its own
        // number.
        encoderBuilder.register(ProtoMessage184.class, ButtonTextBindingBase.INSTANCE);
        encoderBuilder.register(ProtoMessage185.class, ProtoMessage185Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage186.class, ProtoMessage186Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage187.class, ProtoMessage187Encoder.INSTANCE);
        // ProtoMessage188 and ProtoMessage189 also take singletons with other names:
        // LoadingIncludeBinding and ServiceKeys.
        encoderBuilder.register(ProtoMessage188.class, LoadingIncludeBinding.INSTANCE);
        encoderBuilder.register(ProtoMessage189.class, ServiceKeys.INSTANCE);
        encoderBuilder.register(ProtoMessage190.class, ProtoMessage190Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage191.class, ProtoMessage191Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage192.class, ProtoMessage192Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage193.class, ProtoMessage193Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage194.class, ProtoMessage194Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage195.class, ProtoMessage195Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage196.class, ProtoMessage196Encoder.INSTANCE);
        // ReservedMarkerC fills position 197 with IndicatorLayout.INSTANCE. It is the only
        // ReservedMarker class here whose encoder is not named after it.
        encoderBuilder.register(ReservedMarkerC.class, IndicatorLayout.INSTANCE);
        encoderBuilder.register(ProtoMessage198.class, ProtoMessage198Encoder.INSTANCE);
        encoderBuilder.register(ProtoMessage199.class, ProtoMessage199Encoder.INSTANCE);
        // This is the 200th and last pair; configure returns right after it, with nothing to check
        // or return.
        encoderBuilder.register(ProtoMessage200.class, ProtoMessage200Encoder.INSTANCE);
    }
}
