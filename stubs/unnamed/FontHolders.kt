// Stand-ins for the androidx.core and emoji2 pieces AppUtils' font and emoji helpers build: font
// requests, the font-family XML results, the package-signature reader, the default emoji config
// and the async Handler factory.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Handler
import android.os.Looper

/** androidx.core FontRequest: a font from a provider, checked against certificate sets. */
class FontQuery(
    @JvmField val authority: String,
    @JvmField val providerPackage: String,
    @JvmField val query: String,
    @JvmField val certificates: List<List<ByteArray>>,
    @JvmField val systemFontFamily: String?,
    @JvmField val variationSettings: String?,
)

/** A font-family XML read back: from a provider, or a list of font files. */
abstract class FontFamilyResult

class ProviderResult(@JvmField val requests: List<FontQuery>, @JvmField val fetchStrategy: Int, @JvmField val timeoutMillis: Int, @JvmField val systemFontFamily: String?) :
    FontFamilyResult()

class FontFileEntry(
    @JvmField val fileName: String?,
    @JvmField val weight: Int,
    @JvmField val italic: Boolean,
    @JvmField val variationSettings: String?,
    @JvmField val ttcIndex: Int,
    @JvmField val resourceId: Int,
)

class FontFamilyFiles(@JvmField val entries: Array<FontFileEntry>) : FontFamilyResult()

/**
 * The attributes of the font-family, fallback and font elements, in the order the parser reads
 * them (the framework's font attributes).
 */
object FontAttrs {
    @JvmField
    val fontFamily = intArrayOf(
        android.R.attr.fontProviderAuthority, android.R.attr.fontProviderCerts, android.R.attr.fontProviderQuery,
        app.normal.android.R.attr.fontProviderFetchStrategy, app.normal.android.R.attr.fontProviderFetchTimeout, android.R.attr.fontProviderPackage,
        android.R.attr.fontProviderSystemFontFamily, android.R.attr.fontVariationSettings,
    )

    @JvmField
    val fallback = intArrayOf(android.R.attr.fontProviderQuery, android.R.attr.fontProviderSystemFontFamily, android.R.attr.fontVariationSettings)

    /**
     * The last five repeat framework attributes where androidx.core lists the app namespace's own
     * font attributes, so app-namespace values are not read.
     */
    @JvmField
    val font = intArrayOf(
        android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
        android.R.attr.font, android.R.attr.fontStyle, android.R.attr.fontVariationSettings, android.R.attr.fontWeight, android.R.attr.ttcIndex,
    )
}

/**
 * A merged class: as a signature reader it returns a package's signing certificates; kind 3 is
 * also used as the Fit content scale.
 */
open class PackageSignatureReader(@JvmField val kind: Int) {
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}

class PackageSignatureReader28(kind: Int) : PackageSignatureReader(kind) {
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners ?: emptyArray()
}

/** emoji2's FontRequestEmojiCompatConfig: the context and the font request of the emoji font. */
class EmojiCompatConfig(@JvmField val context: Context, @JvmField val request: FontQuery)

/** emoji2's DefaultEmojiCompatConfig result. */
class EmojiConfig(@JvmField val config: EmojiCompatConfig)

object HandlerCompat28 {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
