package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Base64
import android.util.Log
import android.util.Xml
import android.view.Display
import android.view.RoundedCorner
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.window.BackEvent
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Subclasses supply the three abstract members; all concrete behaviour sits in the companion
 * object and needs no instance.
 */
abstract class AppUtils {
    abstract fun measureSize(width: Int, height: Int, layoutDirection: Direction): Int

    abstract fun isMatch(item: Setting): Boolean

    abstract fun createValue(): Any?

    companion object {

        // Reads the node's own collapsed property map, then a map merged from descendants, and
        // writes the collected values into structure in a fixed order. Several setters run more
        // than once, so later calls win: a text list sets TextView, a leaf node with a known role
        // replaces that class, and the setText action replaces either with EditText; likewise an
        // autofill value replaces editable text.
        @JvmStatic
        fun fillAutofillStructure(
            structure: ViewStructure, node: UiNode, id: AutofillId, packageName: String?, slot: AutofillBounds
        ) {
            val properties = node.collapsedConfig()

            // Starts as true, so the structure is marked sensitive unless a sensitiveData entry
            // stores false.
            var isSensitive = true
            var contentDataType: ContentDataType? = null
            var hasSetText = false
            var toggled: ToggleableState? = null
            var editableText: JsonString? = null
            var inputValue: AutofillValueHolder? = null
            var hints: HintSet? = null
            var selectedState: Boolean? = null
            var role: NodeRole? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var extraValue: Any? = null

            // With no collapsed config the whole first pass is skipped and every local keeps its
            // starting value.
            val props = properties?.props
            if (props != null) {
                // Walks the occupied slots of the property map.
                val keys = props.keys
                val values = props.values
                val metadata = props.metadata
                // metadata holds one Long per group of eight slots; groups 0 through lastIndex are
                // visited, so an array of 3 words visits groups 0 and 1, and an array shorter than
                // 2 words means nothing is scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slotBits = metadata[group]
                        // The shift moves each byte's lowest bit, inverted, into that byte's top
                        // bit, so a byte survives the mask only when its own top bit is set and
                        // its lowest bit clear. The group is skipped when all eight bytes survive;
                        // such bytes are at least 128, and none of them would pass the per-slot
                        // test below.
                        if (((slotBits.inv() shl 7) and slotBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Eight slots for every group before the last and seven for the last:
                            // with lastIndex 1, group 0 gives (0 - 1).inv() = 0, shifted to 0,
                            // count 8, while group 1 gives (0).inv() = -1, shifted to 1, count 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A metadata byte below 128 marks an occupied slot; the lowest
                                // byte belongs to slot j because slotBits is shifted right by 8
                                // after every slot.
                                if ((slotBits and 0xffL) < 128L) {
                                    // Slot j of group g sits at index g*8+j of the parallel keys
                                    // and values arrays, e.g. group 2, slot 3 gives index 19.
                                    val index = (group shl 3) + j
                                    val key = keys[index] as SettingKey
                                    val value = values[index]
                                    // Setters such as setFocused or setContentDescription apply at
                                    // once, while the other values are kept in locals for the
                                    // steps after both scans; keys not listed here are ignored.
                                    if (key == SettingNames.contentDataType) {
                                        contentDataType = value as ContentDataType
                                    } else if (key == SettingNames.contentDescription) {
                                        // Only the first description is used; an empty list gives
                                        // null and sets nothing.
                                        val contentDescription = (value as List<*>).firstOrNull() as String?
                                        if (contentDescription != null) {
                                            structure.setContentDescription(contentDescription)
                                        }
                                    } else if (key == SettingNames.contentType) {
                                        hints = value as HintSet
                                    } else if (key == SettingNames.autofillValue) {
                                        inputValue = value as AutofillValueHolder
                                    } else if (key == SettingNames.editableText) {
                                        editableText = value as JsonString
                                    } else if (key == SettingNames.focused) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == SettingNames.maxTextLength) {
                                        maxTextLength = value as Int
                                    } else if (key == SettingNames.password) {
                                        // Presence of the key alone sets the flag; its stored
                                        // value is not read.
                                        isPassword = true
                                    } else if (key == SettingNames.sensitiveData) {
                                        isSensitive = value as Boolean
                                    } else if (key == SettingNames.role) {
                                        role = value as NodeRole
                                    } else if (key == SettingNames.selected) {
                                        selectedState = value as Boolean
                                    } else if (key == SettingNames.toggleableState) {
                                        toggled = value as ToggleableState
                                    } else if (key == ActionKeys.onClick) {
                                        structure.setClickable(true)
                                    } else if (key == ActionKeys.onLongClick) {
                                        structure.setLongClickable(true)
                                    } else if (key == ActionKeys.requestFocus) {
                                        structure.setFocusable(true)
                                    } else if (key == ActionKeys.setText) {
                                        hasSetText = true
                                    }

                                    // Sits outside the else-if chain, so on API 34 and above every
                                    // key is compared against it, whichever branch matched.
                                    if (Build.VERSION.SDK_INT >= 34 && key == TextSupport.extraAutofillKey) {
                                        extraValue = value
                                    }
                                }
                                slotBits = slotBits shr 8
                            }
                            // Only the last group has count 7, so this ends the scan after it; a
                            // skipped last group ends at the check below instead.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            // Merge the parent's properties and those of its children.
            var mergedProperties = node.collapsedConfig()
            // Merging happens only for a config that merges descendants and does not clear them;
            // otherwise the node's own config is used as it is for the second pass.
            if (mergedProperties != null && mergedProperties.isMerging && !mergedProperties.isClearing) {
                // A fresh config receives a copy of the entries, so mergeChild below changes this
                // copy and not the node's own config.
                val propertiesMerged = PropertyConfig()
                propertiesMerged.isMerging = mergedProperties.isMerging
                propertiesMerged.isClearing = mergedProperties.isClearing
                propertiesMerged.props.putAll(mergedProperties.props)
                // Initial capacity equals the direct child count; the stack grows as grandchildren
                // are pushed.
                val stack = NodeStack(((node.childList() as ChildNodeList).vector as NodeVector).size)
                stack.addAll(node.childList())
                while (stack.isNotEmpty()) {
                    // Taking from the end makes this a depth-first walk, last child first.
                    val next = stack.removeAt(stack.size - 1) as UiNode
                    val childrenProperties = next.collapsedConfig()
                    // A child that merges its own descendants is left out along with its whole
                    // subtree; a clearing child still contributes its entries, but its descendants
                    // are not pushed.
                    if (childrenProperties != null && !childrenProperties.isMerging) {
                        propertiesMerged.mergeChild(childrenProperties)
                        if (!childrenProperties.isClearing) {
                            stack.addAll(next.childList())
                        }
                    }
                }
                mergedProperties = propertiesMerged
            }

            // Only disabled and text are read from the merged map, so a disabled descendant
            // disables the whole structure and a descendant's text can appear here.
            var textList: List<*>? = null
            val mergedProps = mergedProperties?.props
            if (mergedProps != null) {
                val keys = mergedProps.keys
                val values = mergedProps.values
                val metadata = mergedProps.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slotBits = metadata[group]
                        if (((slotBits.inv() shl 7) and slotBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slotBits and 0xffL) < 128L) {
                                    val index = (group shl 3) + j
                                    val key = keys[index] as SettingKey
                                    val value = values[index]
                                    // Only a disabled entry touches the enabled state; with no
                                    // such entry setEnabled is not called at all.
                                    if (key == SettingNames.disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SettingNames.text) {
                                        textList = value as List<*>
                                    }
                                }
                                slotBits = slotBits shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            // A node without an owner gets no semantics id and falls back to -1.
            val semanticsNodeId: Int? = if (node.owner() == null) null else node.semanticsId
            val idValue = semanticsNodeId ?: -1

            structure.setAutofillId(id, idValue)
            // Both the autofill child id and the view id use the same number; the type and entry
            // names are passed as null.
            structure.setId(idValue, packageName, null, null)

            // An explicit content data type wins, then 1 when the node accepts setText, then 2
            // when it is toggleable; these match View.AUTOFILL_TYPE_TEXT and
            // View.AUTOFILL_TYPE_TOGGLE. With none of the three the type is left unset.
            val autofillTypeNumber: Int? = if (contentDataType != null) {
                contentDataType.type
            } else if (hasSetText) {
                1
            } else if (toggled != null) {
                2
            } else {
                null
            }
            if (autofillTypeNumber != null) {
                structure.setAutofillType(autofillTypeNumber)
            }

            // When both editable text and an autofill value exist, the autofill value set next
            // replaces this one.
            if (editableText != null) {
                structure.setAutofillValue(AutofillValue.forText(TextSupport.toCharSequence(editableText.text)))
            }

            if (inputValue != null) {
                structure.setAutofillValue(inputValue.value)
            }

            if (hints != null) {
                // hintsOf can return null, in which case no hints are set.
                val autofillHints = HintMapper.hintsOf(hints)
                if (autofillHints != null) {
                    structure.setAutofillHints(autofillHints)
                }
            }

            // Bounds setup.
            val boundsNode = slot.nodes.findById(node.semanticsId) as UiNode?
            if (boundsNode != null && boundsNode.boundsState != -4) {
                val boundsStore = slot.bounds
                val boundsIndex = slot.boundsIndex(boundsNode)
                val data = boundsStore.data as LongArray
                // Each node owns two consecutive Longs: left and top in the first, right and
                // bottom in the second, as high and low 32 bits. For topLeft (10 shl 32) or 20 and
                // bottomRight (110 shl 32) or 70 this gives left 10, top 20, width 100 and height
                // 50, with scroll 0, 0.
                val topLeft = data[boundsIndex]
                val bottomRight = data[boundsIndex + 1]
                val left = (topLeft shr 32).toInt()
                val top = topLeft.toInt()
                structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
            }

            // Selected state setup.
            if (selectedState != null) {
                structure.setSelected(selectedState)
            }

            // (Checked|Toggled) state setup
            if (toggled != null) {
                // A toggleable state makes the node checkable, and it is checked only for
                // ToggleableState.On; any other state reads as unchecked.
                structure.setCheckable(true)
                structure.setChecked(toggled == ToggleableState.On)
            } else if (selectedState != null && (role == null || role.value != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selectedState)
            }

            // Password state set up.
            val passwordHints = HintMapper.hintsOf(HintSets.password)!!
            val firstPasswordHint = passwordHints.first()
            val nodeHints = if (hints != null) HintMapper.hintsOf(hints) else null
            val isPasswordHint = nodeHints != null && nodeHints.indexOf(firstPasswordHint) >= 0
            val shouldProtect = isPassword || isPasswordHint
            // A node is marked sensitive when it is a password field, carries the password hint,
            // or keeps isSensitive true.
            structure.setDataIsSensitive(shouldProtect || isSensitive)

            // Visibility comes from the outer coordinator: transparent gives INVISIBLE, anything
            // else VISIBLE.
            structure.setVisibility(
                if (!node.nodeChain.outerCoordinator.isTransparent()) View.VISIBLE else View.INVISIBLE
            )

            if (textList != null) {
                val size = textList.size
                var value = ""
                // Every part is followed by a newline, the last included: ["a", "b"] becomes
                // "a\nb\n", and an empty list gives an empty string while still setting the class.
                for (k in 0 until size) {
                    val part = (textList[k] as JsonString).text
                    value = value + part + "\n"
                }
                structure.setText(value)
                structure.setClassName("android.widget.TextView")
            }

            // The role class applies only to leaf nodes and replaces the TextView class set above;
            // roles that map to null leave the class unchanged.
            if ((node.childList() as ChildNodeList).isEmpty() && role != null) {
                val className = ValueFormats.roleClassName(role.value)
                if (className != null) {
                    structure.setClassName(className)
                }
            }

            // setText overrides any earlier class; the length limit needs API 28, where
            // setMaxTextLength was added.
            if (hasSetText) {
                structure.setClassName("android.widget.EditText")
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                // The password input type is applied only to editable nodes that are password
                // fields or carry the password hint; isSensitive alone does not change it.
                if (shouldProtect) {
                    structure.setInputType(
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    )
                }
            }
            // On API 35 and above, an extra value captured in the first pass leads to
            // Diagnostics.unsupported().
            if (Build.VERSION.SDK_INT >= 35 && extraValue != null) {
                Diagnostics.unsupported()
            }
        }

        @JvmStatic
        fun decodeBase64Arrays(resources: Resources, arrayResId: Int): List<List<ByteArray>> {
            // ID_NULL means no array was given, and the typed array is not obtained at all.
            if (arrayResId == Resources.ID_NULL) {
                return Collections.emptyList()
            }

            val typedArray = resources.obtainTypedArray(arrayResId)

            val result = mutableListOf<List<ByteArray>>()

            try {
                // The early return still runs the finally block, so the typed array is recycled on
                // every path.
                if (typedArray.length() == 0) {
                    return Collections.emptyList()
                }

                // 0 == TypedValue.TYPE_NULL;  1 == TypedValue.TYPE_REFERENCE
                if (typedArray.getType(0) == 1) {
                    // Only the first entry's type decides the layout; later entries whose id is 0
                    // are skipped instead of adding an empty set.
                    for (i in 0 until typedArray.length()) {
                        val resId = typedArray.getResourceId(i, 0)
                        if (resId != 0) {
                            val stringArray = resources.getStringArray(resId)
                            // Base64.DEFAULT decodes the standard alphabet and ignores line
                            // breaks; a malformed string throws IllegalArgumentException, which
                            // propagates after recycling.
                            val innerList = stringArray.map { Base64.decode(it, Base64.DEFAULT) }
                            result.add(innerList)
                        }
                    }
                } else {
                    val stringArray = resources.getStringArray(arrayResId)
                    val innerList = stringArray.map { Base64.decode(it, Base64.DEFAULT) }
                    result.add(innerList)
                }
            } finally {
                typedArray.recycle()
            }

            return result
        }

        @JvmStatic
        fun readForeignKeys(cursor: Statement): List<ForeignKeyInfo> {
            val idCn = Support.columnIndexOf(cursor, "id")
            val seqCn = Support.columnIndexOf(cursor, "seq")
            // tableCn reads the "from" column and fromCn the "to" column; the constructor receives
            // id, seq, from and to in that order.
            val tableCn = Support.columnIndexOf(cursor, "from")
            val fromCn = Support.columnIndexOf(cursor, "to")
            val output = buildList {
                // step() advances one row per call and returns false after the last, so an empty
                // cursor yields an empty list.
                while (cursor.step()) {
                    add(
                        ForeignKeyInfo(
                            cursor.getLong(idCn).toInt(),
                            cursor.getLong(seqCn).toInt(),
                            cursor.getText(tableCn),
                            cursor.getText(fromCn),
                        )
                    )
                }
            }
            return output.sorted()
        }

        @JvmStatic
        fun readIndexInfo(db: Database, index: String, unique: Boolean): IndexSpec? {
            // use closes the statement on every exit, including the early null return.
            db.prepare("PRAGMA index_xinfo(`$index`)").use { cursor ->
                val seqnoColumn = Support.columnIndexOf(cursor, "seqno")
                val cidColumn = Support.columnIndexOf(cursor, "cid")
                val nameColumn = Support.columnIndexOf(cursor, "name")
                val descColumn = Support.columnIndexOf(cursor, "desc")

                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    return null
                }

                val columns = mutableMapOf<Int, String>()
                val orders = mutableMapOf<Int, String>()

                while (cursor.step()) {
                    val cid = cursor.getLong(cidColumn).toInt()
                    // A negative cid names no table column, as with the rowid entry index_xinfo
                    // lists, so such rows are skipped.
                    if (cid < 0) {
                        continue
                    }

                    val seqno = cursor.getLong(seqnoColumn).toInt()
                    val columnName = cursor.getText(nameColumn)
                    // Any desc value above 0 gives DESC and 0 gives ASC.
                    val order = if (cursor.getLong(descColumn) > 0) {
                        "DESC"
                    } else {
                        "ASC"
                    }

                    // Keyed by seqno so the lists follow index position even if rows arrive out of
                    // order; a repeated seqno keeps its last row.
                    columns[seqno] = columnName
                    orders[seqno] = order
                }

                // Entries stored at seqno 1 and then 0 come back as [column0, column1]; both lists
                // have the same length because they are filled together.
                return IndexSpec(
                    index,
                    unique,
                    columns.entries
                        .sortedBy { it.key }
                        .map { it.value }
                        .toList(),
                    orders.entries
                        .sortedBy { it.key }
                        .map { it.value }
                        .toList()
                )
            }
        }

        @JvmStatic
        fun toRoundedRect(rect: FloatRect): RoundedRect {
            // Math.round on a Float adds 0.5 and floors, so halves round up: 1.5 gives 2 and -1.5
            // gives -1.
            return RoundedRect(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }

        /**
         * Writes a value into a slot relative to the current frame.
         */
        @JvmStatic
        fun setSlot(table: SlotStore, index: Int, value: Any?) {
            // The index is relative to the top frame: currentSlot 12 and base 10 give an offset of
            // 2, so index 3 writes slots[5]. At least one frame must exist, since frameCount - 1
            // indexes the frames.
            val startOffset = table.currentSlot - table.frames[table.frameCount - 1].base
            table.slots[index + startOffset] = value
        }

        @JvmStatic
        fun setSlotPair(
            table: SlotStore,
            index1: Int,
            value1: Any?,
            index2: Int,
            value2: Any?
        ) {
            // Same offset rule as setSlot, computed once for both writes.
            val startOffset = table.currentSlot - table.frames[table.frameCount - 1].base
            val slots = table.slots
            slots[index1 + startOffset] = value1
            slots[startOffset + index2] = value2
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipSubtree(parser: XmlPullParser) {
            var depth = 1

            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> depth++
                    XmlPullParser.END_TAG -> depth--
                }
            }
        }

        @JvmStatic
        fun incrementCount(
            dayCount: HashMap<Long, Int>,
            dayDuration: HashMap<Long, Int>,
            day: Long,
            estimate: Int
        ) {
            // A day seen for the first time starts from 0, so the first call for a day with
            // estimate 30 stores count 1 and duration 30.
            val count = dayCount[day]
            dayCount[day] = (count ?: 0) + 1
            val duration = dayDuration[day]
            dayDuration[day] = (duration ?: 0) + estimate
        }

        /**
         * Builds a minimal DER ECDSA signature (SEQ(INT(r), INT(s))) from a raw 64-byte
         * concatenation r||s (each 32 bytes, big-endian).
         */
        @JvmStatic
        fun toDerSignature(bs: ByteArray): ByteArray {
            // Emits tag 0x02, one length byte and the minimal content; a 32-byte unsigned value
            // needs at most 33 bytes, so a value starting with byte 0x80 gets length 33, and an
            // all-zero value shrinks to a single 0x00.
            fun derInt(b: ByteArray): ByteArray {
                // BigInteger.toByteArray is minimal and keeps sign bit logic (adds 0x00 if needed).
                val bi = BigInteger(1, b)
                val bytes = bi.toByteArray()
                // tag 0x02 length bytes
                return byteArrayOf(0x02, bytes.size.toByte()) + bytes
            }
            // The input must hold at least 64 bytes, since copyOfRange throws otherwise; bytes
            // past 64 are ignored.
            val r = bs.copyOfRange(0, 32)
            val s = bs.copyOfRange(32, 64)
            val body = derInt(r) + derInt(s)
            // Each integer takes at most 35 bytes with its header, so the body stays at or under
            // 70 bytes and the one-byte length form is valid; the whole result is at most 72
            // bytes.
            return byteArrayOf(0x30, body.size.toByte()) + body
        }

        @JvmStatic
        fun toBackEventCompat(event: BackEvent): BackSwipeEvent {
            val touchX = event.touchX
            val touchY = event.touchY
            val progress = event.progress
            val swipeEdge = event.swipeEdge
            val frameTimeMillis =
                if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
            return BackSwipeEvent(swipeEdge, progress, touchX, touchY, frameTimeMillis)
        }

        @JvmStatic
        fun parseLicenceKey(key: String): Long? {
            // Drop whitespace and dashes.
            val builder = StringBuilder()
            for (ch in key) {
                if (!ch.isWhitespace() && ch != '-') {
                    builder.append(ch)
                }
            }
            // Locale.ROOT keeps uppercasing independent of the device language, so lowercase keys
            // are accepted.
            val cleaned = builder.toString().uppercase(Locale.ROOT)

            // The six-character prefix is removed, and the rest must be base32.
            if (!cleaned.startsWith("NORMAL")) return null
            val body = cleaned.substring(6)

            // Base32 (RFC 4648 alphabet) decode without padding
            fun base32Decode(input: String): ByteArray? {
                // Each character adds 5 bits; whenever 8 or more are buffered, the top 8 are
                // written and the rest kept, so buffer stays below 2^12 and cannot overflow.
                val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
                var buffer = 0
                var bits = 0
                val out = ByteArrayOutputStream((input.length * 5) / 8)
                for (ch in input) {
                    val value = alphabet.indexOf(ch)
                    // Any character outside the alphabet, including the padding sign =, rejects
                    // the whole key.
                    if (value < 0) return null // invalid char
                    buffer = (buffer shl 5) or value
                    bits += 5
                    if (bits >= 8) {
                        bits -= 8
                        out.write((buffer ushr bits))
                        buffer = buffer and ((1 shl bits) - 1)
                    }
                }
                // Any residual bits are ignored
                return out.toByteArray()
            }

            // 68 bytes need 544 bits, so a body of 109 or 110 characters (545 or 550 bits) passes
            // the size check, while 108 characters give 67 bytes and 111 give 69.
            val payload = base32Decode(body)
            if (payload == null || payload.size != 68) return null

            // Structure: serial(4) + raw signature r||s (64)
            val serialBytes = payload.copyOfRange(0, 4)
            val signatureRaw = payload.copyOfRange(4, 68)

            try {
                // The public key is kept as the hex of an X.509 SubjectPublicKeyInfo and rebuilt
                // two hex digits per byte.
                val kf = KeyFactory.getInstance("EC")
                val keyHex = "3059301306072a8648ce3d020106082a8648ce3d030107034200" +
                    "041e49ac7b38b44aea452384da0186026a3122eefc1726398be07d939f355a7a92f9cb7321c0b54063c102b6bdb7bee0303e1b16dab46bce33aab729a7d9fef5b3".trim()
                val keyBytes = ByteArray(keyHex.length / 2)
                for (i in keyBytes.indices) {
                    val offset = i * 2
                    keyBytes[i] = keyHex.substring(offset, offset + 2).toInt(16).toByte()
                }
                val pubKey = kf.generatePublic(X509EncodedKeySpec(keyBytes))

                // The signed message is the fixed text line followed by the four serial bytes, and
                // the raw r||s pair is turned into DER because the JDK's SHA256withECDSA verifier
                // expects that encoding.
                val ver = Signature.getInstance("SHA256withECDSA")
                ver.initVerify(pubKey)
                ver.update("NORMAL licence 1\n".toByteArray(Charsets.UTF_8))
                ver.update(serialBytes)
                if (ver.verify(toDerSignature(signatureRaw))) {
                    // The serial is read as an unsigned big-endian number, so it ranges from 0 to
                    // 4294967295.
                    return BigInteger(1, serialBytes).toLong()
                }
                return null
            } catch (e: GeneralSecurityException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun readRect(coordinates: FloatRectReader): FloatRect {
            val bounds = Geometry.boundsOf(coordinates, true)
            val topLeft = coordinates.mapPosition(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            val bottomRight = coordinates.mapPosition(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            return FloatRect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        @JvmStatic
        fun countNonEmpty(list: List<DailyAction>, isOpen: Boolean): Int {
            // A closed state reports 3 whatever the list holds.
            if (!isOpen) return 3
            if (list.isEmpty()) return 0
            // Counts rows that were not skipped and are not empty actions: rows (open, task),
            // (skipped, task) and (open, empty) give 1.
            return list.count { it.state != "skipped" && it.actionType != "empty" }
        }

        @JvmStatic
        fun renderContent(
            block: ContentBlock,
            content: Function2<Any?, Any?, Any?>,
            composer: UiComposer,
            changed: Int
        ) {
            // Each parameter has a pair of bits in changed; when a parameter's bits are 0 the
            // composer is asked, recording 4 or 32 for changed and 2 or 16 for unchanged. Bit 0 is
            // passed to shouldExecute on its own.
            composer.startRestartGroup(2080741862)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(block)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            }
            // 0x13 picks bit 0 and each parameter's unchanged bit; with both parameters unchanged
            // dirty is 2 or 16 = 18, and the body may be skipped. renderBlock gets only the
            // parameter bits, masked with 0x7e.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                ContentLayouts.renderBlock(block, content, composer, dirty and 0x7e)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures both arguments and the caller's original changed
                // bits.
                scope.updateBlock = ContentRestarter(block, content, changed, 1)
            }
        }

        @JvmStatic
        fun renderStyledBox(
            painter: PainterSource,
            modifier: UiModifier?,
            alignment: AlignmentSpec?,
            contentScale: PackageSignatureReader?,
            alpha: Float,
            tint: ColorTint?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // Each parameter owns a three-bit slot in dirty. Defaults bits 4, 8, 0x10, 0x20 and
            // 0x40 flag modifier, alignment, contentScale, alpha and tint as omitted, and an
            // omitted parameter gets both of its slot bits set instead of a composer comparison.
            composer.startRestartGroup(1142754848)
            var dirty = (if (composer.changedInstance(painter)) 4 else 2) or changed
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            val alignmentDefault = defaults and 8
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(alignment)) 2048 else 1024
            }
            val scaleDefault = defaults and 0x10
            var currentScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changed(contentScale)) 16384 else 8192
            }
            val alphaDefault = defaults and 0x20
            var currentAlpha = alpha
            // Unless defaulted, alpha and tint are compared through the composer on every call,
            // whatever bits the caller passed in changed.
            dirty = if (alphaDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or if (composer.changedFloat(alpha)) 131072 else 65536
            }
            val tintDefault = defaults and 0x40
            var currentTint = tint
            dirty = if (tintDefault != 0) {
                dirty or 0x180000
            } else {
                dirty or if (composer.changed(tint)) 1048576 else 524288
            }
            // 0x92493 selects bit 0 and the low bit of each parameter slot; the body may be
            // skipped only when those bits equal 0x92492, that is, every parameter reported
            // unchanged.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are filled in only when the body runs, so the restart block below
                // records the substituted values after a run and the raw arguments after a skip.
                val empty = ModifierRoot.empty
                if (modifierDefault != 0) {
                    currentModifier = empty
                }
                if (alignmentDefault != 0) {
                    currentAlignment = NodeSetters.centerAlignment
                }
                if (scaleDefault != 0) {
                    currentScale = ScaleDefaults.fit
                }
                if (alphaDefault != 0) {
                    currentAlpha = 1.0f
                }
                if (tintDefault != 0) {
                    currentTint = null
                }
                composer.startReplaceGroup(1899381698)
                composer.end(false)
                val painted = PaintModifiers.paint(
                    ContentLayouts.decorate(currentModifier!!.then(empty)),
                    painter,
                    currentAlignment,
                    currentScale,
                    currentAlpha,
                    currentTint,
                    2
                )
                // The measure policy is created once for this position: EMPTY marks a slot never
                // written, and after that the stored policy is reused.
                var policy = composer.rememberedValue()
                if (policy === ComposerDefaults.EMPTY) {
                    policy = MeasurePolicies.emptyPolicy
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = CursorCloser.materialize(composer, painted)
                val locals = composer.currentLocals()
                composer.startReusableNode()
                // On first composition a new node is created; later passes reuse the existing node
                // and only push the values through the setters below.
                if (composer.inserting) {
                    composer.createNode(UiNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                NodeUpdater.update(NodeSetters.setLocals, composer, locals)
                NodeUpdater.reconcile(composer)
                NodeUpdater.update(NodeSetters.setModifier, composer, materialized)
                NodeUpdater.update(NodeSetters.setKeyHash, composer, keyHash)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ImageRestarter(
                    painter, currentModifier, currentAlignment, currentScale, currentAlpha, currentTint, changed, defaults
                )
            }
        }

        @JvmStatic
        fun renderProvidedValue(
            key: Any?,
            index: Int,
            pinnedList: ProviderAll,
            content: Function2<Any?, Any?, Any?>,
            composer: UiComposer,
            changed: Int
        ) {
            // Same dirty scheme as renderContent, with four parameter slots for key, index,
            // pinnedList and content.
            composer.startRestartGroup(872548579)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInt(index)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(pinnedList)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 2048 else 1024
            }
            // Skipped only when every parameter reported unchanged, which gives 2 + 16 + 128 +
            // 1024 = 1170 under the 0x493 mask.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val invalid = composer.changed(key) or composer.changed(pinnedList)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // The entry is rebuilt when key or pinnedList changes, so its state starts over;
                // index is refreshed on every pass.
                if (invalid || remembered === empty) {
                    remembered = PinnableEntry(key, pinnedList)
                    composer.updateRememberedValue(remembered)
                }
                val entry = remembered as PinnableEntry
                entry.index = index
                val parentState = entry.parentState
                val localKey = Locals.pinnableParent
                val parent = composer.consume(localKey) as PinnableEntry?
                // Update the parent without recording reads in the current snapshot.
                val snapshot = Support.currentSnapshot()
                val observer = snapshot?.readObserver()
                val previous = Support.enterSnapshot(snapshot)
                try {
                    // Only a changed parent triggers work; while the entry is pinned, its handle
                    // on the old parent is released and the new parent is pinned and stored.
                    if (parent !== parentState.getValue() as PinnableEntry?) {
                        parentState.setValue(parent)
                        if (entry.pinCount > 0) {
                            entry.parentHandle?.release()
                            parent?.pin()
                            entry.parentHandle = parent
                        }
                    }
                } finally {
                    Support.exitSnapshot(snapshot, previous, observer)
                }
                // A new disposer is remembered whenever the entry instance changes, so the
                // disposable effect refers to the current entry.
                val entryChanged = composer.changed(entry)
                var disposer = composer.rememberedValue()
                if (entryChanged || disposer === empty) {
                    disposer = PinDisposer(1, entry)
                    composer.updateRememberedValue(disposer)
                }
                Effects.disposable(entry, disposer as ValueCallback, composer)
                // Shifting by 6 moves content's bits from the fourth slot (0xc00) to the second
                // (0x30), which the 0x70 mask keeps; 8 is ORed into the result.
                Bridges.provideLocal(localKey.provides(entry), content, composer, ((dirty shr 6) and 0x70) or 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinnedRestarter(key, index, pinnedList, content, changed)
            }
        }

        @JvmStatic
        suspend fun animateFloatSuspend(
            target: ScrollTarget,
            value: Float,
            state: AnimState,
            spec: DecayCurve,
            onFrame: ValueCallback
        ): AnimOutcome {
            // consumed accumulates the distance FrameUpdater applies per frame; the result reports
            // what is left, e.g. value 100 with 80 consumed returns 20, together with the final
            // state.
            val consumed = FloatHolder()
            // hasVelocity is false only when the state's current value is exactly 0.
            val hasVelocity = (state.currentValue() as Number).toFloat() != 0.0f
            val updater = FrameUpdater(value, consumed, target, onFrame, 0)
            Animations.animateDecay(state, spec, hasVelocity, updater)
            return AnimOutcome(value - consumed.value, state)
        }

        @JvmStatic
        suspend fun animateFloatWithVelocity(
            target: ScrollTarget,
            targetValue: Float,
            frameValue: Float,
            state: AnimState,
            spec: TargetSpec,
            onFrame: ValueCallback
        ): AnimOutcome {
            // Same accounting as animateFloatSuspend, with mode 1 on the updater; the returned
            // state holds value 0 and a velocity bounded by the starting one.
            val consumed = FloatHolder()
            val initialVelocity = (state.currentValue() as Number).toFloat()
            val hasVelocity = (state.currentValue() as Number).toFloat() != 0.0f
            val updater = FrameUpdater(frameValue, consumed, target, onFrame, 1)
            Animations.animateTo(state, targetValue, spec, hasVelocity, updater)
            // With a starting velocity of 500, a final 700 is cut to 500 and a final -100 stays
            // -100; a starting velocity of 0 always gives 0.
            val clampedVelocity = clampToTarget((state.currentValue() as Number).toFloat(), initialVelocity)
            return AnimOutcome(
                targetValue - consumed.value,
                AnimUtils.copyState(state, 0.0f, clampedVelocity, 29)
            )
        }

        @JvmStatic
        fun getAlignmentLine(layer: PlaceableLayer, line: AlignmentKey): Int {
            val child = layer.childLayer()
            if (child == null) {
                Checks.fail("Child of $layer cannot be null when calculating alignment line")
            }
            // A key present with a null value falls through to Int.MIN_VALUE without asking the
            // child.
            if (layer.measureResult().alignmentLines().containsKey(line)) {
                val value = layer.measureResult().alignmentLines()[line] as Int?
                if (value != null) {
                    return value
                }
            } else {
                val position = child!!.alignmentOf(line)
                if (position != Int.MIN_VALUE) {
                    val placingForAlignment = layer.placingForAlignment
                    val shallowPlacing = layer.shallowPlacing
                    // Both flags are switched on around the replace() call and then put back to
                    // the values saved just before.
                    child.placingForAlignment = true
                    layer.shallowPlacing = true
                    layer.replace()
                    child.placingForAlignment = placingForAlignment
                    layer.shallowPlacing = shallowPlacing
                    // A horizontal line adds the low 32 bits of the packed position, and other
                    // lines add the high 32 bits; a child at packed (5, 12) with line position 30
                    // on a horizontal line gives 42.
                    return position + (if (line is HorizontalKey) {
                        child.packedPosition() and 0xffffffffL
                    } else {
                        child.packedPosition() shr 32
                    }).toInt()
                }
            }
            return Int.MIN_VALUE
        }

        @JvmStatic
        fun isNotDefaultMode(holder: Modifier2Holder): Boolean {
            val contentRange = holder.range
            val mode = contentRange?.let { contentRange.style?.let { Mode(it.modeValue) } }
            return mode?.value != 1
        }

        @JvmStatic
        fun bindNodeListeners(
            table: ListenerTable,
            list: List<*>,
            listener: Listener
        ) {
            // For each anchor, reads the first data slot of its group and, when that holds a
            // RestartScope, makes listener its owner.
            if (list.isEmpty()) return
            val size = list.size
            for (i in 0 until size) {
                val anchor = table.anchorIndex(list[i] as GroupAnchor)
                val address = table.groupIndexToAddress(anchor)
                val slotStart = table.slotStartOf(table.groups, address)
                // A group owns data slots from its own start up to the next group's start; when
                // that range is empty the EMPTY sentinel stands in, and the safe cast below yields
                // null.
                val value = if (slotStart < table.dataIndexOf(table.groups, table.groupIndexToAddress(anchor + 1))) {
                    table.slots[table.dataIndexToAddress(slotStart)]
                } else {
                    ComposerDefaults.EMPTY
                }
                val scope = value as? RestartScope
                if (scope != null) {
                    scope.owner = listener
                }
            }
        }

        @JvmStatic
        fun updateWithCancel(
            scope: Holder2,
            target: ScrollTarget,
            onConsumed: ValueCallback,
            magnitude: Float,
        ) {
            // A cancelled scroll counts as 0 consumed and cancels scope, but the callback still
            // receives the 0.
            val consumed = try {
                target.scrollBy(magnitude)
            } catch (ce: CancellationException) {
                scope.cancel()
                0f
            }

            onConsumed.onValue(consumed)

            // Stops once the target falls behind by more than half a unit: asking 10 and consuming
            // 9.2 leaves 0.8 and cancels, while 9.6 leaves 0.4 and continues.
            if (Math.abs(magnitude - consumed) > 0.5f) {
                scope.cancel()
            }
        }

        /**
         * Computes the area of the triangle formed by the first three points.
         * coords: x0,y0,x1,y1,x2,y2
         */
        @JvmStatic
        fun polygonArea(coords: FloatArray): Float {
            // Fewer than six values give 0, and values past the sixth are ignored.
            if (coords.size < 6) return 0f
            val x0 = coords[0]
            val y0 = coords[1]
            val x1 = coords[2]
            val y1 = coords[3]
            val x2 = coords[4]
            val y2 = coords[5]
            // Shoelace formula for three points: (0,0), (4,0), (0,3) gives 4*3*0.5 = 6, and the
            // sign, which follows the winding order, is dropped below.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            return if (area < 0f) -area else area
        }

        @JvmStatic
        fun clampToTarget(f: Float, target: Float): Float = when {
            target == 0f -> 0f
            target > 0 && f > target -> target
            target < 0 && f < target -> target
            else -> f
        }

        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): EmojiConfig? {
            val up1: PackageSignatureReader = if (Build.VERSION.SDK_INT >= 28) {
                PackageSignatureReader28(5)
            } else {
                PackageSignatureReader(5)
            }
            val packageManager = context.packageManager
            Support.requireNonNull(packageManager, "Package manager required to locate emoji font provider")

            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var info: ProviderInfo? = null
            val iterator = packageManager.queryIntentContentProviders(
                intent,
                0
            ).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                // Entries without providerInfo are skipped; only apps flagged FLAG_SYSTEM are
                // accepted, and the first one found wins.
                val cand = iterator.next().providerInfo ?: continue
                val applicationInfo = cand.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    info = cand
                    break
                }
            }
            val fontRequest: FontQuery? = if (info != null) {
                try {
                    val providerAuthority = info.authority
                    val providerPackage = info.packageName
                    // The signature reader is picked by API level above; every signature's bytes
                    // go into one certificate set, which is the only set passed on.
                    val signatures = up1.getSignatures(packageManager, providerPackage)
                    val hashes = mutableListOf<ByteArray>()
                    for (signature in signatures) {
                        hashes.add(signature.toByteArray())
                    }
                    val userCerts = listOf(hashes)
                    FontQuery(
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font",
                        userCerts,
                        null,
                        null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // The lookup failure is logged and ends in null rather than propagating.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) {
                EmojiConfig(EmojiCompatConfig(context, fontRequest))
            } else {
                null
            }
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                HandlerCompat28.createAsync(looper)
            } else try {
                // Boolean::class.java is the primitive boolean class, which the constructor
                // signature requires.
                val constructor = Handler::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                )
                constructor.newInstance(looper, null, true) as Handler
            } catch (e: IllegalAccessException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e
                )
                // When the hidden constructor is missing or inaccessible, falls back to a plain
                // Handler, which is not asynchronous, and logs a warning.
                Handler(looper)
            } catch (e2: InstantiationException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e2
                )
                Handler(looper)
            } catch (e3: NoSuchMethodException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e3
                )
                Handler(looper)
            } catch (e4: InvocationTargetException) {
                // An exception thrown inside the constructor is unwrapped: runtime exceptions and
                // errors are rethrown as they are, and other causes are wrapped in
                // RuntimeException.
                val cause = e4.cause
                if (cause is RuntimeException) {
                    throw cause
                } else if (cause is Error) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
        }

        @JvmStatic
        fun newInstanceOf(c: Class<*>): ModelBase? {
            val defaultConstructor = try {
                c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                Diagnostics.instantiationError("Cannot create an instance of ", c, e)
                return null
            }

            if (!Modifier.isPublic(defaultConstructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $c")
            }

            return try {
                // Exceptions thrown by the constructor itself arrive as InvocationTargetException,
                // which is not caught and propagates; a class that is not a ModelBase fails the
                // cast.
                defaultConstructor.newInstance() as ModelBase
            } catch (e: InstantiationException) {
                Diagnostics.instantiationError("Cannot create an instance of ", c, e)
                null
            } catch (e: IllegalAccessException) {
                Diagnostics.instantiationError("Cannot create an instance of ", c, e)
                null
            }
        }

        @JvmStatic
        fun buildPlan(input: PlanInput, improvements: List<String>): PlanResult {
            val state = input.rows
            val tasks = input.tasks
            // A today string that does not parse stops planning with IllegalStateException from
            // checkNotNull; day numbers are then plain Longs, so today plus an offset names a day.
            val today = checkNotNull(ValueFormats.parseDate(input.today)) { "today must be a valid date" }.toLong()

            val sorter = ComparatorAdapter(0, TaskOrder(today, input, 0))
            val dueTasks = ArrayList<Task>()
            for (task in tasks) {
                val days = DateMath.daysUntil(task.dueDate, today)
                // A task counts as due when daysUntil gives 0 or less, that is, due today or
                // earlier; a null result leaves it out.
                if (days != null && days <= 0L) {
                    dueTasks.add(task)
                }
            }
            val overdue = dueTasks.sortedWith(sorter)

            // The task id of the first open task row is also eligible for focus even when that
            // task is not due.
            val phasePhase = state.firstOrNull {
                it.slot == "task" && it.state == "open" && it.actionType == "task"
            }?.taskId

            val phaseTasks = ArrayList<Task>()
            for (task in tasks) {
                // A task flagged with "task:" plus its id is excluded from focus.
                if (!input.hasFlag("task:" + task.id) &&
                    (overdue.contains(task) || task.id == phasePhase)
                ) {
                    phaseTasks.add(task)
                }
            }
            // The focus task is the least by FocusOrder; with no candidates, phase is null and
            // phaseList is empty.
            val scheduler = phaseTasks.minWithOrNull(ComparatorAdapter(0, FocusOrder(today, input, phasePhase)))
            val phase = scheduler?.id
            val phaseList: List<String> = if (phase != null) listOf(phase) else emptyList()

            val availableTasks = ArrayList<Task>()
            // Keeps overdue tasks other than the focus that have importance 2 or are listed in
            // improvements; allOpen starts with the focus and continues with these.
            for (task in overdue) {
                if (task.id != phase) {
                    val name = task.id
                    if (name != phase && task.importance != 2 && !improvements.contains(name)) {
                        continue
                    }
                    availableTasks.add(task)
                }
            }
            val allOpen = phaseList + availableTasks.map { it.id }

            val health = state.firstOrNull {
                it.slot == "health" && it.state == "open" && it.actionType == "move"
            }
            val healthLimit: Int? = if (health != null) {
                // A missing minutes value counts as 15, so a health row with no minutes or more
                // than 10 sets the limit to 10, and 10 or fewer leaves it null.
                if ((health.minutes ?: 15) > 10) 10 else null
            } else {
                null
            }

            val hasGood = state.any { it.slot == "good" && it.state == "open" }

            val availableTasks2 = ArrayList<Task>()
            // The rest of the overdue tasks, exactly those rejected above apart from the focus,
            // are the ones moved to a later day.
            for (task in overdue) {
                val name = task.id
                if (name != phase && task.importance != 2 && !improvements.contains(name)) {
                    availableTasks2.add(task)
                }
            }

            // Load already scheduled for the coming days.
            val dayCount: HashMap<Long, Int> = HashMap<Long, Int>()
            val dayDuration: HashMap<Long, Int> = HashMap<Long, Int>()
            // Tasks due from tomorrow on are tallied by absolute day, so placement respects what
            // is already scheduled; a missing estimate counts as 0.
            for (task in tasks) {
                val days = DateMath.daysUntil(task.dueDate, today)
                if (days != null && days >= 1L) {
                    incrementCount(dayCount, dayDuration, days + today, task.estimateMinutes ?: 0)
                }
            }
            // Fifteen days, from tomorrow through today + 15.
            val candidateDays = (1L..15L).map { it + today }

            // Build plan entries
            val itemsInfo = ArrayList<PlanEntry>(availableTasks2.size)
            for (task in availableTasks2) {
                val est = task.estimateMinutes ?: 0
                var chosenDay: Long? = null
                // Takes the first day with no tasks; a day with one task is taken only if its
                // total minutes plus this estimate stay within 120, and a day with two or more is
                // passed over. If tomorrow holds one 90-minute task, a 40-minute task (130 in
                // total) moves on to a later day.
                for (day in candidateDays) {
                    val count = dayCount[day] ?: 0
                    if (count == 0) {
                        chosenDay = day
                        break
                    }
                    if (count >= 2) {
                        continue
                    }
                    if ((dayDuration[day] ?: 0) + est <= 120) {
                        chosenDay = day
                        break
                    }
                }
                // When every day is full, minBy picks the earliest day with the fewest tasks; the
                // tally is updated so later tasks see this placement.
                val targetDay = chosenDay ?: candidateDays.minBy { dayCount[it] ?: 0 }
                incrementCount(dayCount, dayDuration, targetDay, est)
                val name = task.id
                // checkNotNull throws if the task has no due date; PlanEntry receives the id, the
                // original due date and the new date.
                val time = checkNotNull(task.dueDate)
                itemsInfo.add(PlanEntry(name, time, ValueFormats.formatDate(targetDay)))
            }

            val plan = !itemsInfo.isEmpty() || healthLimit != null || hasGood
            return PlanResult(phase, allOpen, itemsInfo, healthLimit, hasGood, plan)
        }

        @JvmStatic
        suspend fun collectFlow(
            collector: FlowCollector<Any?>,
            channel: ReceiveChannel<Any?>,
            consume: Boolean
        ) {
            // A ThrowingSink stops collection before anything is read by rethrowing its stored
            // error.
            if (collector is ThrowingSink) {
                throw collector.error
            }
            var failure: Throwable? = null
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                failure = e
                // The failure is remembered for the finally block and rethrown unchanged.
                throw e
            } finally {
                // With consume set the channel is cancelled on every exit: with no cause after
                // normal completion, with the caller's CancellationException as it is, and with
                // any other failure wrapped as the cause of a new CancellationException.
                if (consume) {
                    if (failure == null) {
                        channel.cancel(null)
                    } else {
                        var cancellation = failure as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(failure)
                        }
                        channel.cancel(cancellation)
                    }
                }
            }
        }

        @JvmStatic
        fun getResourceNameOrId(holder: SourceHolder, i: Int): String {
            // Resource ids keep a package byte above the low 24 bits, so values up to 0xFFFFFF,
            // including 0 and negatives, are printed as numbers; 42 gives "42".
            if (i <= 0xFFFFFF) {
                return i.toString()
            }

            return try {
                holder.context.resources.getResourceName(i)
            } catch (e: Resources.NotFoundException) {
                i.toString()
            }
        }

        @JvmStatic
        fun toSharedFlow(node: ChainNode): NodeSequence {
            return SequenceFactory.generate(node, NextStep(4))
        }

        @JvmStatic
        fun roundedCornerInfo(display: Display, position: Int): RoundedCornerInfo? {
            if (Build.VERSION.SDK_INT >= 31) {
                val roundedCorner = display.getRoundedCorner(position) ?: return null

                val cornerPosition = when (roundedCorner.position) {
                    RoundedCorner.POSITION_TOP_LEFT -> 0
                    RoundedCorner.POSITION_TOP_RIGHT -> 1
                    RoundedCorner.POSITION_BOTTOM_RIGHT -> 2
                    RoundedCorner.POSITION_BOTTOM_LEFT -> 3
                    else -> throw IllegalStateException("Invalid position: ${roundedCorner.position}")
                }

                return RoundedCornerInfo(
                    cornerPosition,
                    roundedCorner.radius,
                    roundedCorner.center
                )
            }

            return null
        }

        @JvmStatic
        fun getChangesCount(db: Database): Int {
            // changes() reports how many rows the most recent INSERT, UPDATE or DELETE on this
            // connection modified; the single step puts the cursor on its only row.
            db.prepare("SELECT changes()").use { cursor ->
                cursor.step()
                return cursor.getLong(0).toInt()
            }
        }

        @JvmStatic
        fun lerpTransform(start: Transform, stop: Transform, t: Float): Transform {
            val color = AnimUtils.lerpColor(start.color, stop.color, t)
            val offset1 = start.offset
            val offset2 = stop.offset

            val x = Support.lerp(
                Float.fromBits((offset1 shr 32).toInt()),
                Float.fromBits((offset2 shr 32).toInt()),
                t
            )
            val y = Support.lerp(
                Float.fromBits((offset1 and 0xffffffffL).toInt()),
                Float.fromBits((offset2 and 0xffffffffL).toInt()),
                t
            )
            val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val blur = Support.lerp(start.blur, stop.blur, t)

            return Transform(color, offset, blur)
        }

        @JvmStatic
        fun getOrientationSize(info: MeasureInfo, axis: Axis): Int {
            return (if (axis == Axis.Vertical) {
                info.packedSize and 0xffffffffL
            } else {
                info.packedSize shr 32
            }).toInt()
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FontFamilyResult? {
            var next: Int
            do {
                // Skips prolog events to the root element; a document without any start tag
                // throws.
                next = parser.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // require throws unless the root element is font-family.
            parser.require(XmlPullParser.START_TAG, null, "font-family")
            if (parser.name != "font-family") {
                skipSubtree(parser)
                return null
            }

            // Each attribute is read by its position in FontAttrs.fontFamily; strategy defaults to
            // 1 and cc to 500, and the array is recycled before the children are read.
            var typedArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.fontFamily)
            val authority = typedArray.getString(0)
            val providerPackage = typedArray.getString(5)
            val pag = typedArray.getString(6)
            val query = typedArray.getString(2)
            val certs = typedArray.getResourceId(1, 0)
            val strategy = typedArray.getInteger(3, 1)
            val cc = typedArray.getInteger(4, 500)
            val selectionAttributes = typedArray.getString(7)
            typedArray.recycle()

            if (authority != null && providerPackage != null) {
                // One certificate list is decoded up front and shared by every request built
                // below.
                val sets = decodeBase64Arrays(resources, certs)
                val fallback = mutableListOf<FontQuery>()
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }
                    // Children other than fallback are skipped whole; a fallback without query
                    // throws, and the finally block recycles its attributes either way.
                    if (!(parser.name == "fallback")) {
                        skipSubtree(parser)
                        continue
                    }

                    typedArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.fallback)
                    val request = try {
                        val fallbackQuery = typedArray.getString(0)
                        val fallbackPag = typedArray.getString(1)
                        val fallbackSelectionAttributes = typedArray.getString(2)
                        if (fallbackQuery == null) throw XmlPullParserException("query attribute must be set in fallback element")

                        // Any content inside a fallback element is skipped up to its end tag.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipSubtree(parser)
                        }
                        FontQuery(
                            authority,
                            providerPackage,
                            fallbackQuery,
                            sets,
                            fallbackPag,
                            fallbackSelectionAttributes,
                        )
                    } finally {
                        typedArray.recycle()
                    }
                    fallback.add(request)
                }

                // Fallback children take precedence over the root's own queries.
                if (fallback.isNotEmpty()) {
                    return ProviderResult(
                        fallback,
                        strategy,
                        cc,
                        selectionAttributes
                    )
                }

                // Without fallback children, pag is required: its request comes first, followed by
                // query when present; otherwise the method throws.
                if (pag != null) {
                    fallback.add(FontQuery(authority, providerPackage, pag, sets, null, null))
                    if (query != null) {
                        fallback.add(
                            FontQuery(
                                authority,
                                providerPackage,
                                query,
                                sets,
                                null,
                                null,
                            )
                        )
                    }
                    return ProviderResult(
                        fallback,
                        strategy,
                        cc,
                        selectionAttributes
                    )
                }

                throw IllegalStateException("The provider font XML requires query attribute or fallback children.")
            }

            val list = mutableListOf<FontFileEntry>()
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                if (!(parser.name == "font")) {
                    skipSubtree(parser)
                    continue
                }

                typedArray = resources.obtainAttributes(Xml.asAttributeSet(parser), FontAttrs.font)
                // Each attribute has two positions, and the first one listed is used when set;
                // weight comes from 8 when present, else from 1 with 400 as default, and italic
                // means the stored value equals 1.
                val fontWeightIdx = if (typedArray.hasValue(8)) 8 else 1
                val weight = typedArray.getInt(fontWeightIdx, 400)
                val italicIdx = if (typedArray.hasValue(6)) 6 else 2
                val isItalic = 1 == typedArray.getInt(italicIdx, 0)
                val variationSettingsIdx = if (typedArray.hasValue(9)) 9 else 3
                val variationSettings = typedArray.getString(
                    if (typedArray.hasValue(7)) 7 else 4,
                )
                // ttcIndex is read from the index held in variationSettingsIdx, 9 or 3, while
                // variationSettings comes from 7 or 4.
                val ttcIndex = typedArray.getInt(variationSettingsIdx, 0)
                val resourceIdx = if (typedArray.hasValue(5)) 5 else 0
                val resourceId = typedArray.getResourceId(resourceIdx, 0)
                // resourceId and filename both come from the same attribute, one read as an id and
                // one as a string.
                val filename = typedArray.getString(resourceIdx)
                typedArray.recycle()

                // Nested content of a font element is skipped.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipSubtree(parser)
                }
                list.add(
                    FontFileEntry(
                        filename, weight, isItalic, variationSettings, ttcIndex, resourceId
                    )
                )
            }

            // A family without any font element gives null.
            if (list.isEmpty()) return null else return FontFamilyFiles(list.toTypedArray())
        }
    }
}
