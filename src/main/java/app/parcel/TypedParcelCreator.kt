/*
 * Decodes many model types from an Android Parcel through one Parcelable.Creator. Its integer
 * type, set at construction, selects both the class built by createFromParcel and the element type
 * of the array made by newArray. Some types hand the parcel to the target class's own constructor,
 * and others read a fixed sequence of primitives, so they depend on the writer using the same
 * order. Types 16 to 28, and any other value, read a header with d_2.validateObjectHeader, loop
 * over tagged fields until the returned position, and call d_2.ensureAtEnd before building the
 * object. Tagged fields may arrive in any order, and absent ones keep their local defaults.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import collection.MapUtils
import com.bumptech.glide.d_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import extension.OptionsExtension
import flow.FlowEntry
import flow.FlowItem
import flow.FlowOption
import flow.FlowPart
import flow.FlowRecord
import flow.FlowResult
import flow.FlowState
import flow.FlowTarget
import flow.Step
import flow.StepRequest
import flow.StepRunner
import remote.AccountRequest
import remote.AccountResponse
import remote.CallRecord
import remote.CallRecordBatch
import remote.ConnectionDetails
import remote.ConnectionSettings
import remote.TelemetrySettings
import result.Descriptor
import result.StatusResult
import util.ParcelUtils

/**
 * The suppression covers the unchecked cast of the typed array read in type 28 and the cast of
 * newArray's result to Array<Any?>.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch ends in an expression that becomes the returned object. Branches 0, 1, 2, 4, 5,
     * 6, 8 to 11 and 13 to 15 leave the reading order entirely to the target class's constructor
     * that takes a Parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> SavedItem(parcel)
        1 -> SavedEntry(parcel)
        2 -> SavedHeader(parcel)
        // Reads three ints and then four strings in exactly that order. The last three constructor
        // arguments are not in the parcel and are always null, null and false, so a writer must
        // emit exactly those seven values in this order.
        3 -> StatusDetails(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(), null, null, false)
        4 -> SavedRecord(parcel)
        5 -> SavedSnapshot(parcel)
        6 -> FlowRecord(parcel)
        // Properties are set straight from the parcel in a fixed order: three strings, then two
        // longs. The parcel carries no field tags here, so swapping any two reads would shift
        // every later value.
        7 -> FlowState().apply {
            this.firstText = parcel.readString()
            this.secondText = parcel.readString()
            this.thirdText = parcel.readString()
            this.firstTime = parcel.readLong()
            this.secondTime = parcel.readLong()
        }
        8 -> FlowEntry(parcel)
        9 -> FlowOption(parcel)
        10 -> FlowItem(parcel)
        11 -> FlowTarget(parcel)
        12 -> StepRunner().apply {
            // currentIndex holds -1 while steps are assigned and is then replaced by the int read
            // after the array. The parcel must therefore hold the step array before that int.
            currentIndex = -1
            // A null array becomes an empty one. Entries that are not a Step are dropped by
            // mapNotNull, so steps can be shorter than what was written. Each kept step has its
            // runner pointed back at this new StepRunner.
            steps = (parcel.readParcelableArray(Step::class.java.classLoader) ?: arrayOf<Parcelable>())
                .mapNotNull { (it as? Step)?.also { step -> step.runner = this } }.toTypedArray()
            currentIndex = parcel.readInt()
            // The request is read with StepRequest's class loader and is null if none was written.
            request = parcel.readParcelable(StepRequest::class.java.classLoader)
            // The two maps are read in turn, extras first. A null map leaves its property null,
            // and a present one is converted with MapUtils.toLinkedMap.
            extras = ParcelUtils.readHashMap(parcel)?.let { MapUtils.toLinkedMap(it) }
            extraData = ParcelUtils.readHashMap(parcel)?.let { MapUtils.toLinkedMap(it) }
        }
        13 -> StepRequest(parcel)
        14 -> FlowResult(parcel)
        15 -> FlowPart(parcel)
        16 -> {
            // headerPosition is the end of this object's data, as the loop condition uses it.
            // version and resolution stay 0, and connectionHint stays null, when their field is
            // absent.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var connectionHint: Bundle? = null
            var resolution = 0
            while (parcel.dataPosition() < headerPosition) {
                // The whole header int goes to the d_2 reader for its field, and any id without a
                // branch goes to d_2.skipUnknownField. Every branch has to move the position
                // forward, or the loop would never reach headerPosition.
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> resolution = d_2.readInt(parcel, fieldId)
                    '\u0003' -> connectionHint = d_2.createBundle(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            // d_2.ensureAtEnd gets the end position once the loop stops, before the object is built.
            d_2.ensureAtEnd(parcel, headerPosition)
            // The constructor takes resolution before connectionHint, which matches the wire order
            // of fields 2 and 3.
            OptionsExtension(version, resolution, connectionHint)
        }
        17 -> {
            // Only fields 2 and 5 are used; every other id in this object goes through
            // d_2.skipUnknownField.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var currentAccountName: String? = null
            var signInOptions: GoogleSignInOptions? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0002' -> currentAccountName = d_2.createString(parcel, fieldId)
                    '\u0005' -> signInOptions = d_2.createParcelable(parcel, fieldId, GoogleSignInOptions.CREATOR)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            // currentAccountName is null when field 2 is missing, and signInOptions is null when
            // field 5 is missing.
            SignInConfiguration(currentAccountName, signInOptions)
        }
        18 -> {
            // Ids 1 to 12 map one to one onto the twelve constructor arguments in the same order.
            // expirationTime is the only long and stays 0 when field 8 is absent.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var userId: String? = null
            var email: String? = null
            var displayName: String? = null
            var familyName: String? = null
            var photoUri: Uri? = null
            var idToken: String? = null
            var expirationTime: Long = 0
            var serverAuthCode: String? = null
            var grantedScopes: ArrayList<Scope?>? = null
            var obfuscatedIdentifier: String? = null
            var givenName: String? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> userId = d_2.createString(parcel, fieldId)
                    '\u0003' -> email = d_2.createString(parcel, fieldId)
                    '\u0004' -> displayName = d_2.createString(parcel, fieldId)
                    '\u0005' -> familyName = d_2.createString(parcel, fieldId)
                    '\u0006' -> photoUri = d_2.createParcelable(parcel, fieldId, Uri.CREATOR)
                    '\u0007' -> idToken = d_2.createString(parcel, fieldId)
                    '\u0008' -> expirationTime = d_2.readLong(parcel, fieldId)
                    '\u0009' -> serverAuthCode = d_2.createString(parcel, fieldId)
                    '\u000a' -> grantedScopes = d_2.createTypedList(parcel, fieldId, Scope.CREATOR)
                    '\u000b' -> obfuscatedIdentifier = d_2.createString(parcel, fieldId)
                    '\u000c' -> givenName = d_2.createString(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            GoogleSignInAccount(version, userId, email, displayName, familyName, photoUri, idToken, expirationTime, serverAuthCode, grantedScopes, obfuscatedIdentifier, givenName)
        }
        19 -> {
            // Ids 1 to 10 are read. The flags at ids 4, 5 and 6 default to false. Field 9 is a
            // list of the same class that type 16 builds, decoded through
            // OptionsExtension.CREATOR.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var grantedScopes: ArrayList<Scope>? = null
            var account: Account? = null
            var requestOfflineAccess = false
            var requestServerAuthCode = false
            var requestIdToken = false
            var serverClientId: String? = null
            var hostedDomain: String? = null
            var clientOptions: ArrayList<OptionsExtension>? = null
            var applicationContext: String? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> grantedScopes = d_2.createTypedList(parcel, fieldId, Scope.CREATOR)
                    '\u0003' -> account = d_2.createParcelable(parcel, fieldId, Account.CREATOR)
                    '\u0004' -> requestOfflineAccess = d_2.readBoolean(parcel, fieldId)
                    '\u0005' -> requestServerAuthCode = d_2.readBoolean(parcel, fieldId)
                    '\u0006' -> requestIdToken = d_2.readBoolean(parcel, fieldId)
                    '\u0007' -> serverClientId = d_2.createString(parcel, fieldId)
                    '\u0008' -> hostedDomain = d_2.createString(parcel, fieldId)
                    '\u0009' -> clientOptions = d_2.createTypedList(parcel, fieldId, OptionsExtension.CREATOR)
                    '\u000a' -> applicationContext = d_2.createString(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            // clientOptions goes through GoogleSignInOptions.f before reaching the constructor.
            // Every other value is passed exactly as read.
            GoogleSignInOptions(version, grantedScopes, account, requestOfflineAccess, requestServerAuthCode, requestIdToken, serverClientId, hostedDomain, GoogleSignInOptions.f(clientOptions), applicationContext)
        }
        20 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            // Unlike the nullable locals in the other branches, callback and pendingIntent start
            // as empty strings. An absent field 4 or 8 therefore passes an empty string, not null.
            var callback = ""
            var pendingIntent = ""
            var signature: GoogleSignInAccount? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                // Only ids 4, 7 and 8 are read. That is also the constructor order of callback,
                // signature and pendingIntent.
                when (fieldId.toChar()) {
                    '\u0004' -> callback = d_2.createString(parcel, fieldId)
                    '\u0007' -> signature = d_2.createParcelable(parcel, fieldId, GoogleSignInAccount.CREATOR)
                    '\u0008' -> pendingIntent = d_2.createString(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            SignInAccount(callback, signature, pendingIntent)
        }
        21 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var versionCode = 0
            var scopeUri: String? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> versionCode = d_2.readInt(parcel, fieldId)
                    '\u0002' -> scopeUri = d_2.createString(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            Scope(versionCode, scopeUri)
        }
        22 -> {
            // Field ids 1 to 4 follow the Status constructor's argument order. The PendingIntent
            // and the StatusResult are each null when their field is missing.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var status: String? = null
            var time: PendingIntent? = null
            var appSize: StatusResult? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> status = d_2.createString(parcel, fieldId)
                    '\u0003' -> time = d_2.createParcelable(parcel, fieldId, PendingIntent.CREATOR)
                    '\u0004' -> appSize = d_2.createParcelable(parcel, fieldId, StatusResult.CREATOR)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            Status(version, status, time, appSize)
        }
        23 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            // The list is decoded element by element with CallRecord.CREATOR, and a missing field
            // 2 leaves it null.
            var builders: ArrayList<CallRecord>? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> builders = d_2.createTypedList(parcel, fieldId, CallRecord.CREATOR)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            CallRecordBatch(version, builders)
        }
        24 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var distance = 0
            var popularity = 0
            var longitude = 0L
            var latitude = 0L
            var name: String? = null
            var description: String? = null
            var topicCount = 0
            // wikiId defaults to -1, not 0. A parcel without field 9 yields -1, while every other
            // missing int here becomes 0.
            var wikiId = -1
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> distance = d_2.readInt(parcel, fieldId)
                    '\u0003' -> popularity = d_2.readInt(parcel, fieldId)
                    '\u0004' -> longitude = d_2.readLong(parcel, fieldId)
                    '\u0005' -> latitude = d_2.readLong(parcel, fieldId)
                    '\u0006' -> name = d_2.createString(parcel, fieldId)
                    '\u0007' -> description = d_2.createString(parcel, fieldId)
                    '\u0008' -> topicCount = d_2.readInt(parcel, fieldId)
                    '\u0009' -> wikiId = d_2.readInt(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            // Arguments follow field ids 1 to 9 in order, with longitude and latitude as the two
            // longs.
            CallRecord(version, distance, popularity, longitude, latitude, name, description, topicCount, wikiId)
        }
        25 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            // Field 2 is an Account and field 4 a GoogleSignInAccount, each decoded with its own
            // CREATOR. accountId is the int at field 3, and the constructor takes all four in id
            // order.
            var accountName: Account? = null
            var accountId = 0
            var clientOptions: GoogleSignInAccount? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> accountName = d_2.createParcelable(parcel, fieldId, Account.CREATOR)
                    '\u0003' -> accountId = d_2.readInt(parcel, fieldId)
                    '\u0004' -> clientOptions = d_2.createParcelable(parcel, fieldId, GoogleSignInAccount.CREATOR)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            AccountRequest(version, accountName, accountId, clientOptions)
        }
        26 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            // Field 2 is read as a raw IBinder rather than a Parcelable and stays null when
            // absent. The flags at ids 4 and 5 default to false.
            var callback: IBinder? = null
            var pendingIntent: StatusResult? = null
            var content = false
            var ignoreVisibilityState = false
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> callback = d_2.readIBinder(parcel, fieldId)
                    '\u0003' -> pendingIntent = d_2.createParcelable(parcel, fieldId, StatusResult.CREATOR)
                    '\u0004' -> content = d_2.readBoolean(parcel, fieldId)
                    '\u0005' -> ignoreVisibilityState = d_2.readBoolean(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            AccountResponse(version, callback, pendingIntent, content, ignoreVisibilityState)
        }
        27 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var version = 0
            var mapIndex = 0
            var colorValue = 0
            var isInView = false
            var maxZoom = false
            // Wire order and constructor order differ here. The booleans are fields 2 and 3 but
            // come last in the constructor, while the ints at 4 and 5 are its second and third
            // arguments. For example, field 4 holding 7 ends up as mapIndex, the second argument.
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> version = d_2.readInt(parcel, fieldId)
                    '\u0002' -> isInView = d_2.readBoolean(parcel, fieldId)
                    '\u0003' -> maxZoom = d_2.readBoolean(parcel, fieldId)
                    '\u0004' -> mapIndex = d_2.readInt(parcel, fieldId)
                    '\u0005' -> colorValue = d_2.readInt(parcel, fieldId)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            TelemetrySettings(version, mapIndex, colorValue, isInView, maxZoom)
        }
        28 -> {
            val headerPosition = d_2.validateObjectHeader(parcel)
            var widgetParams: Bundle? = null
            var actionDescriptions: Array<Descriptor>? = null
            var statusCode = 0
            var activityReference: ConnectionSettings? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> widgetParams = d_2.createBundle(parcel, fieldId)
                    '\u0002' -> actionDescriptions = d_2.createTypedArray(parcel, fieldId, Descriptor.CREATOR) as Array<Descriptor>?
                    '\u0003' -> statusCode = d_2.readInt(parcel, fieldId)
                    '\u0004' -> activityReference = d_2.createParcelable(parcel, fieldId, ConnectionSettings.CREATOR)
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)

            // ConnectionDetails is built with its empty constructor after ensureAtEnd has run. Its
            // four properties are then set from the decoded locals, each keeping its default when
            // the field was absent.
            ConnectionDetails().apply {
                this.extras = widgetParams
                this.descriptors = actionDescriptions
                this.code = statusCode
                this.settings = activityReference
            }
        }
        else -> {
            // This branch serves every type number other than 0 to 28. Fields 4 and 6 decode int
            // arrays by hand from a size and a start position, not with a single d_2 call.
            val headerPosition = d_2.validateObjectHeader(parcel)
            var content: TelemetrySettings? = null
            var contentEncoding = false
            var ignoreScreenBackgroundColor = false
            var deferredDeepLinkHandler: IntArray? = null
            var logLevel = 0
            var defaultLogLevel: IntArray? = null
            while (parcel.dataPosition() < headerPosition) {
                val fieldId = parcel.readInt()
                when (fieldId.toChar()) {
                    '\u0001' -> content = d_2.createParcelable(parcel, fieldId, TelemetrySettings.CREATOR)
                    '\u0002' -> contentEncoding = d_2.readBoolean(parcel, fieldId)
                    '\u0003' -> ignoreScreenBackgroundColor = d_2.readBoolean(parcel, fieldId)
                    '\u0004' -> {
                        // d_2.readSize returns the byte size of the field's payload. A size of 0 means
                        // the array was written as absent, so the value stays null and nothing
                        // more is read.
                        val position = d_2.readSize(parcel, fieldId)
                        // dataPosition2 marks where the payload starts, after d_2.readSize has
                        // consumed the size.
                        val dataPosition2 = parcel.dataPosition()
                        if (position == 0) {
                            deferredDeepLinkHandler = null
                        } else {
                            deferredDeepLinkHandler = parcel.createIntArray()
                            // Jumping to start plus size moves past the whole payload, whatever
                            // createIntArray consumed, so extra bytes inside the field cannot
                            // misalign the next tag read. For example, a 16-byte payload starting
                            // at 200 resumes the loop at 216.
                            parcel.setDataPosition(dataPosition2 + position)
                        }
                    }
                    '\u0005' -> logLevel = d_2.readInt(parcel, fieldId)
                    '\u0006' -> {
                        // Field 6 follows the same steps as field 4. A size of 0 leaves null; any
                        // other size gives an int array followed by a jump to the payload end.
                        val position3 = d_2.readSize(parcel, fieldId)
                        val dataPosition4 = parcel.dataPosition()
                        if (position3 == 0) {
                            defaultLogLevel = null
                        } else {
                            defaultLogLevel = parcel.createIntArray()
                            parcel.setDataPosition(dataPosition4 + position3)
                        }
                    }
                    else -> d_2.skipUnknownField(parcel, fieldId)
                }
            }
            d_2.ensureAtEnd(parcel, headerPosition)
            // Constructor arguments follow field ids 1 to 6 in order.
            ConnectionSettings(content, contentEncoding, ignoreScreenBackgroundColor, deferredDeepLinkHandler, logLevel, defaultLogLevel)
        }
    }

    /**
     * Each type number must map to the same class here as in createFromParcel, so an array made
     * for a type can hold the objects that type decodes. The typed array is cast to Array<Any?> to
     * fit the creator's Any signature.
     */
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<SavedItem>(size)
        1 -> arrayOfNulls<SavedEntry>(size)
        2 -> arrayOfNulls<SavedHeader>(size)
        3 -> arrayOfNulls<StatusDetails>(size)
        4 -> arrayOfNulls<SavedRecord>(size)
        5 -> arrayOfNulls<SavedSnapshot>(size)
        6 -> arrayOfNulls<FlowRecord>(size)
        7 -> arrayOfNulls<FlowState>(size)
        8 -> arrayOfNulls<FlowEntry>(size)
        9 -> arrayOfNulls<FlowOption>(size)
        10 -> arrayOfNulls<FlowItem>(size)
        11 -> arrayOfNulls<FlowTarget>(size)
        12 -> arrayOfNulls<StepRunner>(size)
        13 -> arrayOfNulls<StepRequest>(size)
        14 -> arrayOfNulls<FlowResult>(size)
        15 -> arrayOfNulls<FlowPart>(size)
        16 -> arrayOfNulls<OptionsExtension>(size)
        17 -> arrayOfNulls<SignInConfiguration>(size)
        18 -> arrayOfNulls<GoogleSignInAccount>(size)
        19 -> arrayOfNulls<GoogleSignInOptions>(size)
        20 -> arrayOfNulls<SignInAccount>(size)
        21 -> arrayOfNulls<Scope>(size)
        22 -> arrayOfNulls<Status>(size)
        23 -> arrayOfNulls<CallRecordBatch>(size)
        24 -> arrayOfNulls<CallRecord>(size)
        25 -> arrayOfNulls<AccountRequest>(size)
        26 -> arrayOfNulls<AccountResponse>(size)
        27 -> arrayOfNulls<TelemetrySettings>(size)
        28 -> arrayOfNulls<ConnectionDetails>(size)
        else -> arrayOfNulls<ConnectionSettings>(size)
    } as Array<Any?>
}
