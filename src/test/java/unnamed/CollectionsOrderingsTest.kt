/*
 * These Robolectric tests check collection, sequence, coroutine-context and path-copy helpers,
 * each selected by a kind number and judged by its output. joinIterators renders each iterator as
 * a comma list and joins the lists with bars. caseFunction builds a MultiCaseFunction1 and applies
 * it once. copyIgnoringExistingDirectories is one copy action shared by both directory-copy tests.
 */
@file:OptIn(ExperimentalUuidApi::class, ExperimentalPathApi::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.util.Size
import androidx.camera.core.impl.Config
import java.nio.file.*
import java.util.AbstractMap.SimpleEntry
import kotlin.coroutines.CoroutineContext
import kotlin.io.path.*
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlin.uuid.*
import kotlinx.coroutines.*
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionsOrderingsTest {
    /**
     * TemporaryFolder makes fresh folders for each test and deletes them afterwards, so copies
     * never meet files left by another test.
     */
    @get:Rule val tempFolder = TemporaryFolder()

    /**
     * The cast lets the helper be passed as copyAction, whose type is a function with a
     * CopyActionContext receiver.
     */
    private val copyIgnoringExistingDirectories =
        CopyToIgnoringExistingFunction(followLinks = false) as CopyActionContext.(Path, Path) -> CopyActionResult

    /**
     * For example, iterators over [1, 2] and [3] give "1, 2|3".
     */
    private fun joinIterators(vararg iterators: Any?) =
        iterators.joinToString("|") { (it as Iterator<*>).asSequence().joinToString() }

    private fun caseFunction(captured: Any?, kind: Int, value: Any?) = MultiCaseFunction1(captured, kind)(value)

    @Test fun iteratorsAndSuppliers() {
        // Kind 0 reads signed values, kind 1 unsigned
        for ((kind, expected) in listOf("1, -1|-1|-1|-1", "1, 255|65535|4294967295|18446744073709551615").withIndex()) {
            val iterated = joinIterators(
                ByteArrayIteratorSupplier(byteArrayOf(1, -1), kind)(),
                ShortArrayIteratorFactory(shortArrayOf(-1), kind)(),
                IntArrayIteratorFactory(kind, intArrayOf(-1))(),
                LongArrayIteratorFactory(longArrayOf(-1), kind)(),
            )
            assertEquals(expected, iterated)
        }
        // MultiSupplier 0-5 iterate their target, 7 returns it
        val targets =
            listOf(doubleArrayOf(.5), charArrayOf('a'), floatArrayOf(2f), booleanArrayOf(true), arrayOf("x"), setOf(1))
        // Array(6) builds one MultiSupplier per kind from 0 to 5, each paired with the target at
        // the same index, so kind 3 iterates the boolean array.
        assertEquals("0.5|a|2.0|true|x|1", joinIterators(*Array(6) { kind -> MultiSupplier(targets[kind], kind)() }))
        assertSame(targets, MultiSupplier(targets, 7)())
    }

    @Test fun elementFunctions() {
        val indexed = IndexedValue(0, "v")
        // Kinds 0 and 1 turn a sequence and a list into iterators; kind 2 returns the IndexedValue
        // unchanged and kind 3 takes its value.
        assertEquals("1, 2|3", joinIterators(ElementTransformer(0)(sequenceOf(1, 2)), ElementTransformer(1)(listOf(3))))
        assertSame(indexed, ElementTransformer(2)(indexed))
        assertEquals("v", ElementTransformer(3)(indexed))
        // Kind 4 returns true even for a null input.
        assertEquals(true, ElementTransformer(4)(null))
        assertEquals("s", ElementTransformer(5)("s"))
        for (kind in 6..8)
            assertEquals("b", ElementTransformer(kind)(StringBuilder("b")))

        // With a fresh BooleanRef, the filter answers false on the first 1 and true for every
        // later element, so [1, 2, 1] maps to [false, true, true].
        assertEquals(listOf(false, true, true), listOf(1, 2, 1).map(FirstOccurrenceFilter(Ref.BooleanRef(), 1)))

        val calls = arrayListOf<String>()
        // The wrapper runs the block for its side effect and returns the element, so mapIndexed
        // yields the input unchanged while calls records the index followed by the element.
        val mapped = listOf("a", "b").mapIndexed(IntFirstFunction2 { index, element -> calls.add("$index$element") })
        assertEquals(listOf("a", "b"), mapped)
        listOf("c").map(ListAppender(calls, 0))
        // ListAppender kinds 0 and 1 both append the element to calls.
        listOf("d").map(ListAppender(calls, 1))
        assertEquals(listOf("0a", "1b", "c", "d"), calls)

        val collected = arrayOfNulls<CoroutineContext>(2)
        (CoroutineName("a") + Unconfined).fold(Unit, ContextElementCollector(collected, Ref.IntRef()))
        assertEquals(listOf(CoroutineName("a"), Unconfined), collected.toList())
    }

    @Test fun caseFunctions() {
        // An empty map built on AbstractMap lets the cases print the map itself without printing
        // any entries.
        val map = object : AbstractMap<Any?, Any?>() { override val entries = setOf<Map.Entry<Any?, Any?>>() }
        // Kinds 0 and 1 print the collection itself as "(this ...)"
        assertEquals("(this Collection)", caseFunction(map, 0, map))
        assertEquals("1", caseFunction(map, 0, 1))
        // Kind 1 renders an entry as key=value and puts (this Map) on whichever side holds the map
        // itself.
        assertEquals("(this Map)=1", caseFunction(map, 1, SimpleEntry(map, 1)))
        assertEquals("k=(this Map)", caseFunction(map, 1, SimpleEntry("k", map)))
        // Kind 2 indexes the match groups: group 2 of (a)(b) matched against ab is b.
        assertEquals("b", (caseFunction(Regex("(a)(b)").find("ab")!!.groups, 2, 2) as MatchGroup).value)
        assertEquals(7, caseFunction({ 7 }, 3, null))
        assertEquals(true, caseFunction(String::class.java, 4, ""))
        assertEquals("x", caseFunction(null, 5, "x"))
        val isOneAndZ = { index: Any?, element: Any? -> index == 1 && element == "z" }
        assertEquals(true, caseFunction(isOneAndZ, 6, IndexedValue(1, "z")))
        // Kinds 7 to 9 test membership in an array, a set and a list.
        assertEquals(true, caseFunction(arrayOf(1), 7, 1))
        assertEquals(false, caseFunction(setOf(1), 8, 2))
        assertEquals(true, caseFunction(listOf("a"), 9, "a"))
        // Kind 10 prefixes the captured string, so two spaces followed by a give "  a".
        assertEquals("  a", caseFunction("  ", 10, "a"))
    }

    @Test fun contextFoldsAndTypeNames() {
        val context = CoroutineName("b") + Unconfined
        // Kind 0 joins the text of each element with a comma and a space.
        assertEquals("CoroutineName(b), Dispatchers.Unconfined", context.fold("", ContextFoldOperation(0)))
        // Kind 1 replaces the element with the same key
        assertEquals(context, context.fold(CoroutineName("a"), ContextFoldOperation(1)))
        for (kind in 2..3)
            // Kinds 2 and 3 also work as zip transforms, pairing the elements at each position.
            assertEquals(listOf(1 to "x", 2 to "y"), listOf(1, 2).zip(listOf("x", "y"), ContextFoldOperation(kind)))

        val type = typeOf<Map<Int, List<String>>>()
        // Kind 11 names each type argument by its Java class and keeps nested arguments, so
        // List<String> gives java.util.List<java.lang.String>.
        val names = type.arguments.map(MultiCaseFunction1(type, 11))
        assertEquals(listOf("java.lang.Integer", "java.util.List<java.lang.String>"), names)
    }

    @Test fun orderings() {
        // Kind 2 orders [1, 1] before [1, 2] by their second byte.
        val byteArrays = listOf(byteArrayOf(1, 2), byteArrayOf(1, 1)).sortedWith(MultiComparator(2))
        assertEquals(listOf("[1, 1]", "[1, 2]"), byteArrays.map { it.contentToString() })
        // Kind 3 puts 1x5 before 2x3 and the 65536x65536 size last, even though an Int product of
        // its sides, 4294967296, would not fit.
        val sizes = listOf(Size(65536, 65536), Size(2, 3), Size(1, 5)).sortedWith(MultiComparator(3))
        assertEquals("[1x5, 2x3, 65536x65536]", sizes.toString())
        // Each option's c() returns its id, and kind 4 orders the options by that value.
        val options = listOf("b", "a").map { id -> Config.Option<Any> { id } }.sortedWith(MultiComparator(4))
        assertEquals(listOf("a", "b"), options.map { it.c() })
        val uuids = listOf(Uuid.fromLongs(0, 1), Uuid.fromLongs(0, 2), Uuid.fromLongs(1, 0))
        // Kind 6 orders by the first long and then the second, so the reversed list comes back in
        // its original order.
        assertEquals(uuids, uuids.reversed().sortedWith(MultiComparator(6)))
    }

    @Test fun orderingRules() {
        // Shorter byte arrays sort first; bytes compare signed, Uuid bits unsigned
        assertTrue(MultiComparator(2).compare(byteArrayOf(9), byteArrayOf(0, 0)) < 0)
        assertTrue(MultiComparator(2).compare(byteArrayOf(-128), byteArrayOf(1)) < 0)
        // Long.MIN_VALUE has only the top bit set, so read unsigned it is 2^63 and sorts after 1.
        assertTrue(MultiComparator(6).compare(Uuid.fromLongs(Long.MIN_VALUE, 0), Uuid.fromLongs(1, 0)) > 0)
    }

    @Test fun foldTypeNameAndMessageRules() {
        // ContextFoldOperation 1 keeps the interceptor outermost
        val added = NonCancellable.fold(CoroutineName("a") + Unconfined, ContextFoldOperation(1))
        // The Unconfined dispatcher stays last even though NonCancellable was folded in after it.
        assertEquals("[CoroutineName(a), NonCancellable, Dispatchers.Unconfined]", added.toString())

        val type = typeOf<MutableMap<in Int, out String>>()
        val names = (type.arguments + typeOf<List<*>>().arguments).map(MultiCaseFunction1(type, 11))
        // Variance shows as an in or out prefix, and a star projection as *.
        assertEquals(listOf("in java.lang.Integer", "out java.lang.String", "*"), names)

        for ((mode, container) in listOf("Collection", "Sequence").withIndex()) {
            // Mode 0 names Collection and mode 1 names Sequence in the message, and the index 7
            // appears in both.
            val error = assertThrows(IndexOutOfBoundsException::class.java) { IndexOutOfBoundsThrower(7, mode)(7) }
            assertEquals("$container doesn't contain element at index 7.", error.message)
        }

        val sequence = sequenceOf<Any?>(null)
        // Kind 5 throws on a null element and names the sequence through its toString.
        val error = assertThrows(IllegalArgumentException::class.java) { caseFunction(sequence, 5, null) }
        assertEquals("null element found in $sequence.", error.message)
    }

    @Test fun copyTree() {
        val source = tempFolder.newFolder().toPath()
        (source / "d" / "b").createParentDirectories().writeText("new")
        val target = tempFolder.root.toPath() / "target"
        // target does not exist yet, so the copy creates it together with everything under it.
        source.copyToRecursively(target, followLinks = false, copyAction = copyIgnoringExistingDirectories)
        assertEquals("new", (target / "d" / "b").readText())
    }

    @Test fun copyOverExisting() {
        val source = tempFolder.newFolder().toPath()
        (source / "d" / "b").createParentDirectories().writeText("new")
        val target = tempFolder.newFolder().toPath()
        (target / "d" / "b").createParentDirectories().writeText("old")
        // The existing directory d is no conflict; the existing file b is
        val error = assertThrows(FileAlreadyExistsException::class.java) {
            source.copyToRecursively(target, followLinks = false, copyAction = copyIgnoringExistingDirectories)
        }
        // The exception names the conflicting file b, not the directory d.
        assertTrue(error.file.endsWith("b"))
    }
}
