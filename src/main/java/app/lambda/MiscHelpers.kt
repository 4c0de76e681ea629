/*
 * A single class serves as a component provider, a two-argument hook and a config-value source,
 * and the int passed to its constructor picks which behaviour each override runs. Its companion
 * object holds unrelated static helpers: argument and state checks, date-pattern normalization,
 * workflow-status parsing, and an indented text dump of ASN.1 trees. It also builds a device
 * user-agent string, looks up curves, names and OIDs across several registries in a fixed order,
 * and lazily creates shared singletons and a main-thread executor. The rest turns prefixed
 * identifiers into new names and maps onboarding and special-offer responses into app models.
 */
package app.lambda

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.internal.measurement.k5_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.math.BigInteger
import java.util.Enumeration
import java.util.Locale
import java.util.Vector

import my.beeline.hub.showcase.models.specialOffers.ShowcaseSpecialOffersResponse

import org.bouncycastle.asn1.DERBitString

import app.bridge2.MessageFormatter
import app.components.ComponentContainer
import app.components.Provider
import app.config4.AppSettings
import app.onboarding.ClientPass
import app.onboarding.OnboardingPassResponse
import app.onboarding.WorkflowStatus
import app.oid.OidRegistry
import app.singletons.SingletonA
import app.singletons.SingletonC
import app.singletons.SingletonD
import concurrent.MainThreadExecutor
import app.singletons.MainThreadExecutorHolder
import app.text.Strings
import app.util3.Bytes
import app.analytics.AnalyticsComponent
import app.analytics.AnalyticsInterop
import app.deferred.DeferredInterop
import app.deferred.DeferredProvider
import app.workdao.BiConsumerHook
import app.workdao.CoroutineAwareHook
import specialoffers.model.OfferDiscount
import specialoffers.model.OfferItem
import specialoffers.model.SpecialOffers
import obbefen.ui.FilterState
import app.crypto.CurveInfo
import app.crypto.CurveRegistry
import app.crypto.Curve25519
import app.crypto.NameRegistry
import app.registry.SfRegistry
import app.registry.WfRegistry
import app.registry.RfRegistry
import app.registry.QfRegistry
import app.registry.Asn1CurveRegistry
import app.asn1utils.Asn1Utils
import app.chars.AsciiChars
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Object
import org.bouncycastle.asn1.ASN1Null
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1RelativeOID
import org.bouncycastle.asn1.ASN1Boolean
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.ASN1UTF8String
import org.bouncycastle.asn1.ASN1IA5String
import org.bouncycastle.asn1.ASN1UTCTime
import org.bouncycastle.asn1.ASN1GeneralizedTime
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1ObjectDescriptor
import org.bouncycastle.asn1.ASN1External
import org.bouncycastle.asn1.BERSequence
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.BERSet
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.BERTaggedObject
import org.bouncycastle.asn1.DERTaggedObject
import org.bouncycastle.asn1.BEROctetString
import org.bouncycastle.asn1.ASN1BMPString
import org.bouncycastle.asn1.ASN1T61String
import org.bouncycastle.asn1.ASN1GraphicString
import org.bouncycastle.asn1.ASN1VideotexString
import org.bouncycastle.asn1.ASN1NumericString
import org.bouncycastle.asn1.ASN1PrintableString
import org.bouncycastle.asn1.ASN1VisibleString
import org.bouncycastle.asn1.DLBitString
import app.jsonname.Name
/**
 * The kind value is fixed at construction, and each override below switches on it, so one class
 * can stand in for several small callbacks.
 */
class MiscHelpers(@JvmField val kind: Int) : Provider, CoroutineAwareHook, BiConsumerHook {

    /**
     * Kind 0x04 builds an AnalyticsComponent from three lookups in the container. Every other
     * kind, including unexpected values, falls through to the registrar's component lambda.
     */
    override fun createComponents(s: ComponentContainer): Any? {
        return when (kind) {
            0x04 -> AnalyticsComponent(
                s.get(AnalyticsInterop::class.java),
                s.get(DeferredInterop::class.java),
                s.get(DeferredProvider::class.java)
            )
            else -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(s)
        }
    }

    /**
     * Always throws, whatever the arguments, so any caller that routes a pair of values here ends
     * with a NullPointerException.
     */
    override fun accept(s: Any?, s1: Any?) {
        throw NullPointerException()
    }

    /**
     * Kind picks which accessor on k5_2.b.get() is read. Only kind 0x05 converts its result to
     * Int, and any kind other than 0x05 or 0x06 takes the last branch.
     */
    override fun getConfigValue(): Any? {
        return when (kind) {
            0x05 -> AppSettings.flags
                .let { k5_2.b.get().u() }
                .toInt()
            0x06 -> AppSettings.flags
                .let { k5_2.b.get().q0() }
            else -> AppSettings.flags
                .let { k5_2.b.get().e0() }
        }
    }

    companion object {

        @JvmStatic
        fun checkRange(s: String?, v: Int, l: Int, u: Int) {
            if (v < l) {
                throw IllegalArgumentException("$s is out of range of [$l, $u] (too low)")
            }
            if (v > u) {
                throw IllegalArgumentException("$s is out of range of [$l, $u] (too high)")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(o: Any?, s: String?) {
            if (o == null) {
                throw NullPointerException(s.toString())
            }
        }

        @JvmStatic
        fun checkState(msg: String?, cond: Boolean) {
            if (!cond) {
                throw IllegalStateException(msg)
            }
        }

        // Normalizes a date pattern to dd/MM/yyyy-style parts and picks its first separator.
        @JvmStatic
        fun toDateInputFormat(input: String): DateInputFormat {
            // Strips every character except d, M, y and the three separators. For example, "d. M.
            // yyyy" becomes "d.M.yyyy".
            val cleaned = Regex("[^dMy/\\-.]").replace(input, "")
            val withDays = Regex("d{1,2}").replace(cleaned, "dd")
            val withMonths = Regex("M{1,2}").replace(withDays, "MM")
            // Each run of up to four y's becomes "yyyy", so "yy" and "yyyy" both end as four
            // digits of year.
            val withYears = Regex("y{1,4}").replace(withMonths, "yyyy")
            // Inserts a slash where month letters touch year letters, and drops one trailing dot.
            // For example, "MMyyyy" becomes "MM/yyyy" and "dd.MM.yyyy." becomes "dd.MM.yyyy".
            val format = withYears.replace("My", "M/y").removeSuffix(".")
            // The first separator in the normalized pattern is taken as the separator for the
            // whole format. Example: "M/d/yy" becomes "MM/dd/yyyy" with '/'. A pattern with no
            // separator makes find return null, and the !! throws.
            val match = Regex("[/\\-.]").find(format)!!
            val separator = match.groups[0]!!
            return DateInputFormat(format, separator.value[0])
        }

        @JvmStatic
        fun parseStatus(s: String): WorkflowStatus {
            // Matching is exact and case-sensitive, so "Complete" or "IN_PROCESS" map to
            // UNDEFINED_STATUS_CODE.
            return when (s) {
                "FAILURE" -> WorkflowStatus.FAILURE
                "INPROCESS" -> WorkflowStatus.IN_PROCESS
                "COMPLETE" -> WorkflowStatus.COMPLETE
                else -> WorkflowStatus.UNDEFINED_STATUS_CODE
            }.also {
                // Each parsed status, including the undefined fallback, is written to the debug
                // log under the "ONBOARDING" tag.
                Log.d( "ONBOARDING", it.toString())
            }
        }

        @JvmStatic
        fun addAllElements(vector: Vector<Any?>, e: Enumeration<*>) {
            // Drains the enumeration into the vector in order and keeps duplicates; the
            // enumeration is used up afterwards.
            while (e.hasMoreElements()) {
                vector.addElement(e.nextElement())
            }
        }

        @JvmStatic
        fun capitalize(s: String): String {
            // An empty string is returned as is, because s[0] below would throw on it.
            if (s.length == 0) {
                return ""
            }
            // Uses the default locale, and uppercasing one character can yield more than one, so
            // the result may be longer than the input.
            val first = s[0].toString().uppercase(Locale.getDefault())
            return first + s.substring(1)
        }

        @JvmStatic
        fun checkArgumentWithMessage(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun appendAsn1Dump(indent: String, obj: ASN1Primitive, buf: StringBuffer) {
            val nl = Strings.newLine
            buf.append(indent)
            if (obj is ASN1Null) {
                buf.append("NULL")
                buf.append(nl)
            }
            else if (obj is ASN1Sequence) {
                buf.append(if (obj is BERSequence) "BER Sequence" else if (obj is DERSequence) "DER Sequence" else "Sequence")
                buf.append(nl)
                val subI = indent + "    "
                for (j in 0 until obj.size()) {
                    appendAsn1Dump(subI, obj.getObjectAt(j).toASN1Primitive(), buf)
                }
            }
            else if (obj is ASN1Set) {
                buf.append(if (obj is BERSet) "BER Set" else if (obj is DERSet) "DER Set" else "Set")
                buf.append(nl)
                val subI = indent + "    "
                for (j in obj.elements.indices) {
                    appendAsn1Dump(subI, obj.elements[j].toASN1Primitive(), buf)
                }
            }
            else if (obj is ASN1TaggedObject) {
                // The tag class and number are formatted by Bytes.tagText. Only implicitly tagged
                // objects get the " IMPLICIT" suffix, so explicit tagging is shown by its absence.
                buf.append((if (obj is BERTaggedObject) "BER Tagged " else if (obj is DERTaggedObject) "DER Tagged " else "Tagged ")).append(Bytes.tagText(obj.tagClass, obj.tagNo))
                if (!obj.isExplicit()) {
                    buf.append(" IMPLICIT")
                }
                buf.append(nl)
                val baseO = obj.obj
                // The tagged content is always converted to a primitive before recursing, so the
                // dump covers only ASN.1 primitives.
                appendAsn1Dump(indent + "    ", (if (baseO is ASN1Object) baseO else baseO.toASN1Primitive()).toASN1Primitive(), buf)
            }
            else if (obj is ASN1ObjectIdentifier) {
                buf.append("ObjectIdentifier(${obj.id()})$nl")
            }
            else if (obj is ASN1RelativeOID) {
                buf.append("RelativeOID(${obj.id()})$nl")
            }
            else if (obj is ASN1Boolean) {
                buf.append("Boolean(${obj.isTrue()})$nl")
            }
            else if (obj is ASN1Integer) {
                buf.append("Integer(${obj.value()})$nl")
            }
            else if (obj is ASN1OctetString) {
                buf.append(if (obj is BEROctetString) "BER Constructed Octet String[" else "DER Octet String[")
                // Only the byte count is printed, never the octets themselves, so dumps of large
                // or sensitive payloads stay short.
                buf.append(obj.bytes.size.toString() + "]$nl")
            }
            else if (obj is ASN1BitString) {
                val bs: ASN1BitString = obj
                buf.append(
                    if (obj is DERBitString) "DER Bit String[" else if (obj is DLBitString) "DL Bit String[" else "BER Bit String["
                )
                    .append("${bs.bytes.size}, ${bs.padBits()}]$nl")
            }
            else if (obj is ASN1IA5String) {
                // The string-type branches end with a space before the newline, while the
                // structural and numeric branches do not; tests that compare dumps must match that
                // exactly.
                buf.append("IA5String(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1UTF8String) {
                buf.append("UTF8String(${Strings.utf8ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1NumericString) {
                buf.append("NumericString(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1PrintableString) {
                buf.append("PrintableString(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1VisibleString) {
                buf.append("VisibleString(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1BMPString) {
                buf.append("BMPString(${obj.string()}) $nl")
            }
            else if (obj is ASN1T61String) {
                buf.append("T61String(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1GraphicString) {
                buf.append("GraphicString(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1VideotexString) {
                buf.append("VideotexString(${Strings.ia5ToString(obj.string)}) $nl")
            }
            else if (obj is ASN1UTCTime) {
                buf.append("UTCTime(${obj.time()}) $nl")
            }
            else if (obj is ASN1GeneralizedTime) {
                buf.append("GeneralizedTime(${obj.time()}) $nl")
            }
            else if (obj is ASN1Enumerated) {
                // The content bytes are read as a signed two's-complement big-endian number, so a
                // single 0xFF byte prints as -1.
                val bi = BigInteger(obj.bytes)
                buf.append("DER Enumerated($bi)$nl")
            }
            else if (obj is ASN1ObjectDescriptor) {
                buf.append("ObjectDescriptor(${Strings.ia5ToString(obj.graphicString.string)}) $nl")
            }
            else if (obj is ASN1External) {
                buf.append("External $nl")
                val sdI = indent + "    "
                val directReference = obj.directReference
                if (directReference != null) {
                    // The optional parts of an External value are printed only when present. The
                    // encoding and the external content are always written, one indent level
                    // deeper.
                    buf.append(MessageFormatter.prefixed(sdI, "Direct Reference: ").append(directReference.id()).append(nl).toString())
                }
                val indirectReference = obj.indirectReference
                if (indirectReference != null) {
                    buf.append(MessageFormatter.prefixed(sdI, "Indirect Reference: ").append(indirectReference.toString()).append(nl).toString())
                }
                val dataValueDescriptor = obj.dataValueDescriptor
                if (dataValueDescriptor != null) {
                    appendAsn1Dump(sdI, dataValueDescriptor, buf)
                }
                buf.append(MessageFormatter.prefixed(sdI, "Encoding: ").append(obj.encoding).append(nl).toString())
                val baseO = obj.externalContent
                appendAsn1Dump(sdI, baseO, buf)
            } else {
                // Any type not matched above falls back to its own toString, so new or unusual
                // primitives still appear as one line.
                buf.append(obj.toString()).append(nl)
            }
        }

        @JvmStatic
        fun toAsn1String(o: ASN1Encodable) : String {
            val result: ASN1Primitive?
            if (o is ASN1Primitive) {
                result = o
            }
            else if (Asn1Utils.isPrimitive(o)) {
                result = o.toASN1Primitive()
            }
            else {
                return "unknown object type $o"
            }
            val buf = StringBuffer()
            appendAsn1Dump("", result, buf)
            return buf.toString()
        }

        @JvmStatic
        fun buildUserAgent(versionNumber: String) : String
        {
            // Both parts are lowercased in the default locale and stripped of '/', so the only
            // slashes in the result are those the format itself adds.
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault()).replace("/", "")
            val model = Build.MODEL.lowercase(Locale.getDefault()).replace("/", "")

            // The model alone when it already names the maker, else "Maker model"; spaces become underscores.
            val description = (model
            .takeIf { it.startsWith(manufacturer) }
            ?.let { capitalize(it) }
            ?: "${capitalize(manufacturer)} $model")
            .replace(" ", "_")

            // There is no space between the description and the parenthesis. Example: maker
            // "Google", model "Pixel 7", version "13" gives "… Google_pixel_7(Android/13)".
            return "SimplyForteApp/1.0 $description(Android/$versionNumber)"
        }

        // Looks the curve name up in each registry in turn.
        @JvmStatic
        fun getCurveByName(name: String): CurveInfo?
        {
            // The first registry that yields a non-null result wins. A name can resolve to an OID
            // in one registry and still fall through when that registry has no curve for it. Only
            // the SfRegistry branch uses the alternate lookup key.
            return CurveRegistry.objIds[Strings.toLookupKey(name)]?.let {
                CurveRegistry.curves[it]?.getParameters()
            }
            ?: Asn1CurveRegistry.objIds[Strings.toLookupKey(name)]?.let {
                Asn1CurveRegistry.curves[it]?.getParameters()
            }
            ?: SfRegistry.objIds[Strings.toLookupKeyAlt(name)]?.let {
                Asn1CurveRegistry.curves[it]?.getParameters()
            }
            ?: WfRegistry.objIds[Strings.toLookupKey(name)]?.let {
                WfRegistry.curves[it]?.getParameters()
            }
            ?: OidRegistry.objIds[Strings.toLookupKey(name)]?.let {
                OidRegistry.curves[it]?.getParameters()
            }
            ?: QfRegistry.getOid(name)?.let {
                QfRegistry.getByOid(it)
            }
            ?: RfRegistry.objIds[Strings.toLookupKey(name)]?.let {
                RfRegistry.curves[it]?.getParameters()
            }
        }

        @JvmStatic
        fun getCurveByOid(oid: ASN1ObjectIdentifier) : CurveInfo?
        {
            // Tried in the same order as the name lookup, so an OID registered in more than one
            // place resolves to the earliest registry's parameters.
            return CurveRegistry.curves[oid]?.getParameters()
            ?: Asn1CurveRegistry.curves[oid]?.getParameters()
            ?: WfRegistry.curves[oid]?.getParameters()
            ?: OidRegistry.curves[oid]?.getParameters()
            ?: QfRegistry.getByOid(oid)
            ?: RfRegistry.curves[oid]?.getParameters()
        }

        @JvmStatic
        fun getNameByOid(oid: ASN1ObjectIdentifier): String?
        {
            // NameRegistry is consulted last and acts only as a fallback when no curve registry
            // knows the OID.
            return CurveRegistry.names[oid]
            ?: Asn1CurveRegistry.names[oid]
            ?: SfRegistry.names[oid]
            ?: WfRegistry.names[oid]
            ?: OidRegistry.names[oid]
            ?: QfRegistry.getName(oid)
            ?: RfRegistry.names[oid]
            ?: NameRegistry.names[oid]
        }

        @JvmStatic
        fun getOidByName(name: String): ASN1ObjectIdentifier?
        {
            // The final "curve25519" case compares the raw argument, not a normalized key, so only
            // that exact lowercase spelling matches and only after every registry misses.
            return CurveRegistry.objIds[ Strings.toLookupKey(name) ]
            ?: Asn1CurveRegistry.objIds[ Strings.toLookupKey(name) ]
            ?: SfRegistry.objIds[ Strings.toLookupKeyAlt(name) ]
            ?: WfRegistry.objIds[ Strings.toLookupKey(name) ]
            ?: OidRegistry.objIds[ Strings.toLookupKey(name) ]
            ?: QfRegistry.getOid(name)
            ?: RfRegistry.objIds[ Strings.toLookupKey(name) ]
            ?: when(name) {
                "curve25519" -> Curve25519.oid
                else -> null
            }
        }

        @JvmStatic
        fun getDefaultInstance(): SingletonA {
            // The first check skips the lock once the instance exists. The second check, under the
            // class lock, makes two threads that both saw null construct only one instance.
            if (SingletonA.instance != null) return SingletonA.instance!!
            synchronized (SingletonA::class.java) {
                if (SingletonA.instance == null) {
                    SingletonA.instance = SingletonA()
                }
            }
            return SingletonA.instance!!
        }

        @JvmStatic
        fun getDefaultInstanceC(): SingletonC {
            // Same double-checked pattern as getDefaultInstance, locking on SingletonC's class.
            if (SingletonC.instance != null) return SingletonC.instance!!
            synchronized (SingletonC::class.java) {
                if (SingletonC.instance == null) {
                    SingletonC.instance = SingletonC()
                }
            }
            return SingletonC.instance!!
        }

        @JvmStatic
        fun getDefaultInstanceD(): SingletonD {
            // Same double-checked pattern, locking on SingletonD's class.
            if (SingletonD.instance != null) return SingletonD.instance!!
            synchronized (SingletonD::class.java) {
                if (SingletonD.instance == null) {
                    SingletonD.instance = SingletonD()
                }
            }
            return SingletonD.instance!!
        }

        @JvmStatic
        fun FilterState.hasBody(): Boolean {
            // True only when a selection is present; every other field of the state is ignored.
            return this.selected != null
        }

        @JvmStatic
        fun isProbabilityOrDefault(prob: Double?, defaultValue: Boolean): Boolean {
            // Only a null input uses the default. NaN and values outside [0, 1] return false, and
            // both ends are inclusive, so 0.0, -0.0 and 1.0 give true.
            if (prob === null) return (defaultValue)
            return !prob.isNaN() && prob >= 0.0 && prob <= 1.0
        }

        @JvmStatic
        fun getMainThreadExecutor(): MainThreadExecutor {
            if (MainThreadExecutorHolder.instance != null) return MainThreadExecutorHolder.instance!!
            synchronized (MainThreadExecutorHolder::class.java) {
                if (MainThreadExecutorHolder.instance == null) {
                    // The executor wraps a Handler on the main looper, so every task it runs is
                    // posted to the UI thread. It is created once under the holder's class lock.
                    MainThreadExecutorHolder.instance = MainThreadExecutor(Handler(Looper.getMainLooper()))
                }
            }
            return MainThreadExecutorHolder.instance!!
        }

        // Drops the prefix from the name; then either prepends p, or (when normalize is set) lowers the leading capitals.
        @JvmStatic
        fun stripPrefixAndNormalize(name: Name, prefix: String, p: String? = null, normalize: Boolean = true): Name? {
            // Returns null when the name is special, lacks the prefix, equals the prefix, or
            // continues with a lowercase letter. So with prefix "get", "getter" is rejected but
            // "getFoo" proceeds with the remainder "Foo".
            if (name.isSpecial) return null
            val h = name.asString()
            return when {
                !h.startsWith(prefix) -> null
                h.length == prefix.length -> null
                h[prefix.length] in 'a'..'z' -> null
                else -> h.removePrefix(prefix)
            }
            ?.let {
                var res: String = it
                // With p set, the result is p plus the remainder, for example "is" + "Foo" gives
                // "isFoo". This path skips the identifier validity check.
                if (p != null) {
                    (p + res).let { Name.identifier(it) }
                }
                else {
                    // Returns from the whole function with the original, unstripped name, for
                    // example "getFoo" rather than "Foo".
                    if (!normalize) return name
                    // Applies only when the first two characters pass AsciiChars.isDigitAt. The
                    // text before the character just ahead of the first failing one goes through
                    // toAsciiDigits, and the rest is appended unchanged. If every character
                    // passes, the whole string is converted.
                    res = it.takeIf { it.isNotEmpty() && AsciiChars.isDigitAt(0, it) }
                    ?.takeIf { it.length > 1 && AsciiChars.isDigitAt(1, it) }
                    ?.let { s ->
                        s.indices.firstOrNull { !AsciiChars.isDigitAt(it, s) }?.let {
                            AsciiChars.toAsciiDigits(s.substring(0, it-1)) + s.drop(it-1)
                        }
                        ?: AsciiChars.toAsciiDigits(s)
                    }
                    ?: it.takeIf { it.length > 0 && it[0] in 'A'..'Z' }?.let {
                        // Otherwise only the first capital is lowered: "Foo" becomes "foo" and
                        // "URL" becomes "uRL". A remainder starting with anything else is kept as
                        // is.
                        it[0].lowercaseChar() + it.substring(1)
                    }
                    ?: res

                    when {
                        // The normalized text must still be a valid identifier, otherwise the
                        // function returns null.
                        Name.isValidIdentifier(res) -> Name.identifier(res)
                        else -> null
                    }
                }
            }
        }

        @JvmStatic
        fun OnboardingPassResponse.toStatusInfo() : ClientPass = let {
            // Copies the response field by field. Only the status is transformed, through
            // parseStatus, which also logs it.
            ClientPass(
                customerWorkflowId = it.customerWorkflowId,
                workflowStageCode = it.workflowStageCode,
                workflowStatusValue = parseStatus(it.workflowStatusValue),
                workflowMessage = it.workflowMessage
            )
        }

        @JvmStatic
        fun mapSpecialOffers(response: ShowcaseSpecialOffersResponse): SpecialOffers {
            val title = response.categoryInfo?.title
            val linkName = response.detailsAction?.name
            val linkHref = response.detailsAction?.url
            // A null or empty category title stops the whole mapping with an exception, even if
            // valid offers are present.
            if (title.isNullOrEmpty()) {
                throw IllegalStateException("Special offers data mapping error, title must not be empty")
            }
            val offers = response.offers
                ?.mapNotNull {
                    val image = it.imageUrl
                    // An offer is kept only when it has both an image URL and a link. For example,
                    // offers with (imageUrl=a, url=null) and (imageUrl=b, url=c) produce a single
                    // item.
                    val link = if (image == null) null else it.url
                    if (image != null && link != null) {
                        OfferItem(
                            image = image,
                            link = link,
                            version = it.version ?: "",
                            description = it.description?.run {
                                OfferDiscount(
                                    currency = currency,
                                    discount = discount?.toIntOrNull(),
                                    emoji = emoji,
                                    name = name,
                                    price = price,
                                    rules = rules
                                )
                            },
                            deliveryUrl = it.deliveryUrl,
                            campaignId = it.campaignId,
                            flowExecutionId = it.flowExecutionId,
                            activityId = it.activityId,
                            responseActivityId = it.responseActivityId,
                            actionType = it.actionType
                        )
                    } else {
                        // Offers missing an image or a link are dropped by mapNotNull rather than
                        // failing the mapping.
                        null
                    }
                }
                ?: emptyList()

            // A response with no offer list still produces an empty offers list, so consumers
            // never see null here.
            return SpecialOffers(
                title = title,
                linkName = linkName,
                linkHref = linkHref,
                offers = offers
            )
        }
    }
}
