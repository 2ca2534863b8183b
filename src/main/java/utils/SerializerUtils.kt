package utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import c7.t_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import java.nio.ShortBuffer
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import m4.fw0
import m4.hl1
import m4.i70
import m4.ks
import m4.n50
import m4.p90
import m4.ro
import m4.u92
import o3.s_2
import org.json.JSONArray
import org.json.JSONObject
import p6.g_2
import q3.h1_2
import z6.c_2
import z6.e_2
import z6.f_2

/** Some utility methods that are used as core functionality through multiple places.  */
open class SerializerUtils : u92, hl1 {

    /**
     * The argument must be an i70 or this throws ClassCastException. As an hl1, instance can be
     * passed to callRemoteSafely to invoke d() on the held listener.
     */
    override fun g(`object`: Any?) {
        (`object` as i70).d()
    }

    companion object {

        /**
         * Looks up the serializer of this class by reflection.
         * @param args Args to be passed to the serializer method of the companion
         * @return the serializer, or null if none was found
         */
        @JvmStatic
        fun <T : Any> KClass<T>.serializerOrNull(vararg args: KSerializer<*>): KSerializer<*>? {
            val clazz = `java`

            // Lookup order: an enum with neither f_2 nor c_2 gets t_2 built from its constants. An
            // interface gets e_2. For anything else, try the companion's serializer, then an
            // object's, then a nested $serializer, then the annotations.
            return when {
                // enum without serializer annotations
                clazz.isEnum && clazz.getAnnotation(f_2::class.java) == null &&
                        clazz.getAnnotation(c_2::class.java) == null -> t_2(
                    clazz.canonicalName,
                    clazz.enumConstants as Array<out Enum<*>>
                )

                clazz.isInterface -> {
                    val annotation = `java`.getAnnotation(f_2::class.java)
                    // An interface falls back to e_2 unless f_2 names some other with class, in
                    // which case null is returned.
                    if (annotation == null || annotation.with == e_2::class) e_2(this) else null
                }

                else -> {
                    val result: KSerializer<*>? = clazz.let {
                        val companionObject =
                            runCatching {
                                it.getDeclaredField("Companion").apply {
                                    isAccessible = true
                                }.get(null)
                            }.getOrNull()

                        // serializer generated on the companion
                        val companionSerializer = if (companionObject != null) {
                            try {
                                // The method must take exactly one KSerializer parameter per
                                // element of args, so a count mismatch ends as
                                // NoSuchMethodException and null.
                                companionObject.javaClass.getDeclaredMethod(
                                    "serializer",
                                    *Array(args.size) { KSerializer::class.java })
                                    .invoke(companionObject, *args) as? KSerializer<*>
                            } catch (e: NoSuchMethodException) {
                                null
                            } catch (e: InvocationTargetException) {
                                // Failures thrown inside serializer() are rethrown with their
                                // underlying cause and its message. A wrapper without a cause is
                                // rethrown unchanged.
                                val cause = e.cause ?: throw e
                                throw InvocationTargetException(cause, cause.message ?: e.message)
                            }
                        } else null

                        companionSerializer
                    }

                    if (result != null)
                        return result

                    // serializer of an object declaration
                    val objectSerializerMethod =
                        clazz.declaredFields.singleOrNull { field ->
                            field.name == "INSTANCE" &&
                                    field.type == clazz &&
                                    Modifier.isStatic(field.modifiers)
                        }?.let {
                            val objectField = it.get(null)
                            clazz.methods.singleOrNull { method ->
                                method.name == "serializer" &&
                                        method.parameterTypes.isEmpty() &&
                                        method.returnType == KSerializer::class.java
                            }?.invoke(objectField) as? KSerializer<*>
                        }

                    if (objectSerializerMethod != null) {
                        return objectSerializerMethod
                    }

                    // generated nested `$serializer` class
                    val objectSerializer =
                        try {
                            // A nested $serializer without a public INSTANCE throws
                            // NoSuchFieldException, which is caught and turned into null.
                            clazz.declaredClasses.singleOrNull { klass ->
                                klass.simpleName == "\$serializer"
                            }?.getField("INSTANCE")?.get(null) as? KSerializer<*>
                        } catch (e: NoSuchFieldException) {
                            null
                        }

                    if (objectSerializer != null)
                        return objectSerializer

                    if (clazz.getAnnotation(c_2::class.java) != null) {
                        return e_2(this)
                    }

                    return if (clazz.getAnnotation(f_2::class.java)?.with
                        == e_2::class
                    ) {
                        // polymorphic serializer
                        e_2(this)
                    } else null
                }
            }
        }

        /**
         * Copies the pixels of [bitmap] into a buffer laid out as selected by [pixelFormat]
         * and [order]; unsupported formats throw.
         */
        @JvmStatic
        fun bitmapToBuffer(bitmap: Bitmap, pixelFormat: Int, order: ByteOrder?): Buffer {
            val width = bitmap.width
            val height = bitmap.height
            val pixels =
                IntArray(width * height)
            bitmap.getPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height
            )
            when (pixelFormat) {
                6 -> {
                    val bytesBuffer =
                        ByteArray(width * height)
                    for (i in bytesBuffer.indices.reversed()) {
                        // Keep only the alpha channel
                        bytesBuffer[i] = ((pixels[i] ushr 24) and 0xff).toByte()
                    }
                    return ByteBuffer.wrap(bytesBuffer)
                }
                2 -> {
                    val shortBuffer =
                        ShortArray(width * height)
                    if (order === ByteOrder.LITTLE_ENDIAN) {
                        for (i in shortBuffer.indices.reversed()) {
                            // Convert from ARGB_8888 into RGBA_4444
                            val color = pixels[i]
                            // Packs ARGB_8888 into a 16-bit 4444 value as B<<12 | A<<8 | R<<4 | G,
                            // using the top nibble of each channel; 0xFF336699 gives 0x9F36. This
                            // is the big-endian result with its two bytes swapped.
                            shortBuffer[i] =
                                ((color shr 20 and 0xf00) or (color shr 16 and 0xf0) or (color shr 12 and 0xf) or (color shl 8 and 0xf000)).toShort()
                        }
                    } else {
                        for (i in shortBuffer.indices.reversed()) {
                            // Convert from ARGB_8888 into RGBA_4444
                            val color = pixels[i]
                            // Packs ARGB_8888 into a 16-bit 4444 value as R<<12 | G<<8 | B<<4 | A,
                            // using the top nibble of each channel; 0xFF336699 gives 0x369F. A
                            // null order also takes this branch.
                            shortBuffer[i] =
                                ((color shr 28 and 0xf) or (color shr 8 and 0xf000) or (color shr 4 and 0xf00) or (color and 0xf0)).toShort()
                        }
                    }
                    return ShortBuffer.wrap(shortBuffer)
                }
                5 -> {
                    val shortBuffer =
                        ShortArray(width * height)
                    if (order === ByteOrder.LITTLE_ENDIAN) {
                        for (i in shortBuffer.indices.reversed()) {
                            // Convert from ARGB_8888 into RGB_565
                            val color = pixels[i]
                            // Packs 565 with the two bytes swapped relative to the other branch:
                            // blue in bits 8-12, red in bits 3-7, and green split across bits 0-2
                            // and 13-15. Pure red 0xFFFF0000 gives 0x00F8.
                            shortBuffer[i] =
                                ((color shl 5 and 0x1f00) or (color shr 16 and 0xf8) or (color shr 13 and 0x7) or (color shl 3 and 0xe000)).toShort()
                        }
                    } else {
                        for (i in shortBuffer.indices.reversed()) {
                            // Convert from ARGB_8888 into RGB_565
                            val color = pixels[i]
                            // Packs R (top 5 bits) << 11, G (top 6 bits) << 5 and B (top 5 bits),
                            // dropping alpha; pure red 0xFFFF0000 gives 0xF800.
                            shortBuffer[i] =
                                ((color shr 3 and 0x1f) or (color shr 8 and 0xf800) or (color shr 5 and 0x7e0)).toShort()
                        }
                    }
                    return ShortBuffer.wrap(shortBuffer)
                }
                4 -> {
                    // Any order other than LITTLE_ENDIAN, including null, takes this branch.
                    if (order !== ByteOrder.LITTLE_ENDIAN) {
                        for (i in pixels.indices.reversed()) {
                            // Convert into ABGR_8888
                            val color = pixels[i]
                            // Swaps the R and B bytes and keeps A and G in place, so 0xFF112233
                            // becomes 0xFF332211.
                            pixels[i] =
                                ((color shr 16 and 0xff) or (color and 0xff00ff.inv()) or (color shl 16 and 0xff0000))
                        }
                    } else {
                        for (i in pixels.indices.reversed()) {
                            // Convert into RGBA_8888
                            val color = pixels[i]
                            // Rotates alpha from the top byte to the bottom, so 0xFF112233 becomes
                            // 0x112233FF.
                            pixels[i] = (color shr 24 and 0xff) or (color shl 8 and 0xff.inv())
                        }
                    }
                    return IntBuffer.wrap(pixels)
                }
            }
            throw IllegalArgumentException("Unexpected ${Int::class.java.simpleName}: '${g_2.g(pixelFormat)}'.")
        }

        /**
         * Check to see if any of the provided regular expression patterns match the given input string.
         *
         * @param patterns the array of patterns to check whether any of them matches the input.
         * @param input    the input string to be matched against the array of patterns.
         * @return a `boolean` representing whether or not any of the patterns in the patterns array matched the input string.
         */
        @JvmStatic
        fun matchesAnyRegex(patterns: JSONArray?, input: String?): Boolean {
            if (patterns != null && input != null) {
                for (i in 0 until patterns.length()) {
                    val regex: String? = patterns.optString(i)
                    try {
                        // When ro.d.c.a(ks.G6) is true, patterns compile case-insensitively.
                        val compiledPattern =
                            if (ro.d.c.a(ks.G6)
                            ) Pattern.compile(regex, Pattern.CASE_INSENSITIVE) else Pattern.compile(regex)
                        val matcher = compiledPattern.matcher(input)
                        // lookingAt needs only a prefix of the input to match, so the pattern
                        // "abc" accepts "abcdef".
                        if (matcher.lookingAt()) {
                            // Once we find a match, immediately return true.
                            return true
                        }
                    } catch (e: PatternSyntaxException) {
                        // An invalid pattern is logged and skipped, and the remaining patterns are
                        // still tried.
                        val state: p90 = s_2.B.g
                        n50.d(state.e, state.f).a(e, "RtbAdapterMap.hasAtleastOneRegexMatch")
                    }
                }
            }
            return false
        }

        /**
         * Using the safe-unboxed data, which contains specific ad-unit mapping data, double check that
         * the user provided ad unit ID matches one of the included ad unit IDs (mapped to an effective
         * one). This returns an empty string otherwise.
         */
        @JvmStatic
        fun getEffectiveAdUnitId(
            safeUnboxedMapping: JSONObject?,
            userProvidedId: String?,
            serverProvidedId: String?
        ): String {
            if (safeUnboxedMapping == null) {
                return ""
            }

            // Find the mapping of the ad unit ID from the server.
            val mapping: JSONArray = safeUnboxedMapping.optJSONArray(serverProvidedId) ?: return ""

            for (i in 0 until mapping.length()) {
                // Entries that are not JSON objects are skipped.
                val mappingInfo: JSONObject = mapping.optJSONObject(i) ?: continue
                val includedIds = mappingInfo.optJSONArray("including")
                val excludedIds = mappingInfo.optJSONArray("excluding")

                // The first mapping entry whose including patterns match and whose excluding
                // patterns don't wins. A missing excluding array excludes nothing, and a missing
                // including array never matches.
                if (matchesAnyRegex(includedIds, userProvidedId) && !matchesAnyRegex(
                        excludedIds,
                        userProvidedId
                    )
                ) {
                    return mappingInfo.optString("effective_ad_unit_id", "")
                }
            }

            return ""
        }

        @JvmField
        var cachedPackageName: String? = null

        @JvmStatic
        fun Context.getCustomTabsPackage(): String? {
            // Only a non-null result is cached, so when no package is found the whole lookup runs
            // again on every call.
            cachedPackageName?.let { return it }

            val pm = this.getPackageManager()
            // The probe URL only serves to list activities that handle a generic web VIEW intent.
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.example.com")
            )
            val mainActivity = pm.resolveActivity(urlIntent, 0)
            val mainActivityPackage = if (mainActivity != null)
                mainActivity.activityInfo.packageName
            else null
            val activities = pm.queryIntentActivities(urlIntent, 0)
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in activities) {
                val serviceIntent = Intent()
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                serviceIntent.`package` = info.activityInfo.packageName
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Preference order: the only supporting package, then the default handler if it
            // supports the service and no specialized handlers exist, then the stable, beta, dev
            // and local packages. With several supporters and none of these, null is returned.
            if (packagesSupportingCustomTabs.isEmpty()) {
                cachedPackageName = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                cachedPackageName = packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(mainActivityPackage)
                && !this.getPackageManager().hasSpecializedHandlerIntents(urlIntent)
                && packagesSupportingCustomTabs.contains(mainActivityPackage)
            ) {
                cachedPackageName = mainActivityPackage
            } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                cachedPackageName = STABLE_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                cachedPackageName = BETA_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                cachedPackageName = DEV_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                cachedPackageName = LOCAL_PACKAGE
            }

            return cachedPackageName
        }

        private const val STABLE_PACKAGE = "com.android.chrome"
        private const val BETA_PACKAGE = "com.chrome.beta"
        private const val DEV_PACKAGE = "com.chrome.dev"
        private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

        /**
         * Checks whether any activity handling the intent declares an intent filter
         * with data authorities and data paths.
         *
         * @param intent The intent to check if there are specialized handlers that respond to it.
         * @return true if there are specialized handlers available.
         */
        private fun PackageManager.hasSpecializedHandlerIntents(intent: Intent): Boolean {
            val logTag = "CustomTabsHelper"
            try {
                val handlers =
                    this.queryIntentActivities(
                        intent,
                        PackageManager.GET_RESOLVED_FILTER
                    )
                if (handlers == null || handlers.size == 0) {
                    return false
                }
                for (resolveInfo: ResolveInfo? in handlers) {
                    val filter = resolveInfo!!.filter
                    if (filter == null
                    ) {
                        continue
                    }
                    // A handler counts only when its filter declares both data authorities and
                    // data paths and it has activityInfo.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                        continue
                    }
                    if (resolveInfo.activityInfo == null
                    ) {
                        continue
                    }
                    return true
                }
            } catch (e: RuntimeException) {
                Log.e(logTag, "Runtime exception while getting specialized handlers")
            }
            return false
        }

        /** Calls a remote method SAFELY.  */
        @JvmStatic
        fun callRemoteSafely(
            eventListener: AtomicReference<*>,
            remoteCall: hl1?
        ) {
            // Nothing is called while the reference is empty. A null remoteCall fails at !!, and
            // that NullPointerException is logged and swallowed like one thrown by the listener.
            val `object` = eventListener.get() ?: return
            try {
                remoteCall!!.g(`object`)
            } catch (e: RemoteException) {
                h1_2.l("#007 Could not call remote method.", e)
            } catch (e: NullPointerException) {
                h1_2.k(
                    "NullPointerException occurs when invoking a method from a delegating listener.",
                    e
                )
            }
        }

        /**
         * clamp for primitives.  Return a value between min and max, that is no
         * smaller then min and no larger the max.
         *
         * @param x the original value
         * @param min the smallest value to return
         * @param max the largest value to return
         *
         * @return closest value to x from min to max, inclusive.
         */
        @JvmStatic
        fun clamp(x: Int, min: Int, max: Int): Int {
            // With min > max, any x below min returns min and every other x returns max; clamp(20,
            // 10, 0) is 0.
            return if (x < min) min else if (x > max) max else x
        }

        @JvmField
        val instance = SerializerUtils()

        @JvmField
        val sharedLock = fw0(2)
    }
}
