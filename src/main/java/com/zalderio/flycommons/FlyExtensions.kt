/*
 * Small shared helpers for the chat SDK. FlyExtensions keeps the string keys under which a
 * FlyCallback's result map stores its message, data, params and HTTP status, along with a
 * main-thread runner and network and permission checks. The top-level functions below are thin
 * wrappers that forward to the object, so Kotlin callers can use extension syntax and Java callers
 * can use the static methods.
 */
package com.zalderio.flycommons

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import java.util.HashMap

/**
 * Helpers of the chat SDK: the log tag of a class, the keys of a [FlyCallback]'s result map,
 * the main-thread hop, and the network and permission checks.
 */
object FlyExtensions {

    /**
     * These keys are the contract between code that fills a result map and code that reads it
     * through getMessage, getData and getParams.
     */
    const val MESSAGE = "message"
    const val DATA = "data"
    const val PARAMS = "params"
    const val HTTP_STATUS_CODE = "http_status_code"

    /**
     * The Handler is created on first use and is bound to the main looper whatever thread triggers
     * that creation.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getTAG(any: Any): String = any.javaClass.simpleName

    @JvmStatic
    fun emptyStringFE(): String = ""

    @JvmStatic
    fun returnEmptyIfNull(value: String?): String = value ?: ""

    @JvmStatic
    fun addMessage(map: HashMap<String, Any>, message: String?) {
        // A null message is stored as "" because the map's values are non-null Any.
        map[MESSAGE] = message ?: ""
    }

    /**
     * The safe cast means that a missing key, or a value that is not a String, both give "".
     */
    @JvmStatic
    fun getMessage(map: HashMap<String, Any>): String = map[MESSAGE] as? String ?: ""

    @JvmStatic
    fun addData(map: HashMap<String, Any>, data: Any) {
        map[DATA] = data
    }

    @JvmStatic
    fun getData(map: HashMap<String, Any>): Any? = map[DATA]

    /**
     * The key parameter lets a caller store a second params object beside the default PARAMS
     * entry.
     */
    @JvmStatic
    @JvmOverloads
    fun addParams(map: HashMap<String, Any>, params: Any, key: String = PARAMS) {
        map[key] = params
    }

    @JvmStatic
    fun addHttpStatusCode(map: HashMap<String, Any>, statusCode: Int) {
        map[HTTP_STATUS_CODE] = statusCode
    }

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs at once, before this call returns. From any other
        // thread it is posted to the main queue and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    /**
     * This needs FlyCommons.applicationContext to be set before the first call.
     */
    @JvmStatic
    fun getString(resId: Int): String = FlyCommons.applicationContext.getString(resId)

    @JvmStatic
    fun isPermissionAllowed(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null, no capabilities are found, and the result
        // is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This only checks that the network claims internet access; it does not check that the
        // access works.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/**
 * This is the simple class name, so an anonymous class yields an empty tag.
 */
val Any.TAG: String
    get() = FlyExtensions.getTAG(this)

/**
 * The getter of the TAG property compiles to the same JVM signature, so this function needs a
 * different JVM name.
 */
@JvmName("tagOf")
fun Any.getTAG(): String = FlyExtensions.getTAG(this)

fun emptyStringFE(): String = ""

fun String?.returnEmptyIfNull(): String = this ?: ""

/**
 * The String? extension above has the same JVM signature, hence the separate JVM name.
 */
@JvmName("returnEmptyIfNullOf")
fun returnEmptyIfNull(value: String?): String = FlyExtensions.returnEmptyIfNull(value)

fun <T> returnEmptyListIfNull(list: List<T>?): List<T> = list ?: emptyList()

fun HashMap<String, Any>.addMessage(message: String?) = FlyExtensions.addMessage(this, message)

fun HashMap<String, Any>.addData(data: Any) = FlyExtensions.addData(this, data)

fun HashMap<String, Any>.getData(): Any? = FlyExtensions.getData(this)

fun HashMap<String, Any>.getParams(): Any? = this[FlyExtensions.PARAMS]

fun HashMap<String, Any>.addParams(params: Any, key: String = FlyExtensions.PARAMS) =
    FlyExtensions.addParams(this, params, key)

@JvmName("addParamsTo")
fun addParams(map: HashMap<String, Any>, params: Any) = FlyExtensions.addParams(map, params)

fun HashMap<String, Any>.addHttpStatusCode(statusCode: Int) = FlyExtensions.addHttpStatusCode(this, statusCode)

/**
 * The extension addHttpStatusCode compiles to the same static signature, so this one is renamed on
 * the JVM.
 */
@JvmName("addHttpStatusCodeTo")
fun addHttpStatusCode(map: HashMap<String, Any>, statusCode: Int) = FlyExtensions.addHttpStatusCode(map, statusCode)

/**
 * This takes the message first but stores it exactly as addMessage does, with null becoming "".
 */
fun putErrorMessage(message: String?, map: HashMap<String, Any>) = FlyExtensions.addMessage(map, message)

fun runOnUiThread(action: () -> Unit) = FlyExtensions.runOnUiThread(action)

fun isInternetAvailable(context: Context): Boolean = FlyExtensions.isInternetAvailable(context)

/**
 * This is renamed because it would clash with the addMessage extension on the JVM.
 */
@JvmName("addMessageTo")
fun addMessage(map: HashMap<String, Any>, message: String?) = FlyExtensions.addMessage(map, message)

@JvmName("addDataTo")
fun addData(map: HashMap<String, Any>, data: Any) = FlyExtensions.addData(map, data)

fun getString(resId: Int): String = FlyExtensions.getString(resId)
