@file:OptIn(ExperimentalUuidApi::class, ExperimentalPathApi::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.util.Size
import androidx.camera.core.impl.Config
import java.nio.file.*
import java.util.AbstractMap.SimpleEntry
import kotlin.io.path.*
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlin.uuid.*
import kotlinx.coroutines.*
import kotlinx.coroutines.Dispatchers.Unconfined
import org.junit.*
import org.junit.Assert.*

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner::class)
class CollectionsOrderingsTest {
    private fun s(vararg r: Any?) = r.joinToString("|") { (it as Iterator<*>).asSequence().joinToString() }
    private fun mc(c: Any?, k: Int, v: Any?) = MultiCaseFunction1(c, k)(v)

    @Test fun iteratorsAndSuppliers() {
        val b = byteArrayOf(1, -1); val h = shortArrayOf(-1); val i = intArrayOf(-1); val l = longArrayOf(-1)
        val e = listOf("1, -1|-1|-1|-1", "1, 255|65535|4294967295|18446744073709551615")
        for (k in 0..1) assertEquals(e[k], s(ByteArrayIteratorSupplier(b, k)(), ShortArrayIteratorFactory(h, k)(), IntArrayIteratorFactory(k, i)(), LongArrayIteratorFactory(l, k)()))
        val x = listOf(doubleArrayOf(.5), charArrayOf('a', 'b'), floatArrayOf(.5f), booleanArrayOf(true), arrayOf("x"), setOf(1))
        assertEquals("0.5|a, b|0.5|true|x|1", s(*Array(6) { MultiSupplier(x[it], it)() }))
        assertSame(x, MultiSupplier(x, 7)())
    }

    @Test fun elementFunctions() {
        val v = IndexedValue(0, "v"); val b = StringBuilder("b"); val seen = arrayListOf<String>()
        assertEquals("1, 2|3", s(ElementTransformer(0)(sequenceOf(1, 2)), ElementTransformer(1)(listOf(3))))
        assertEquals(listOf(v, "v", true, "s", "b", "b", "b"), (2..8).zip(listOf(v, v, null, "s", b, b, b)) { k, e -> ElementTransformer(k)(e) })
        assertEquals(listOf(false, true, true), listOf(1, 2, 1).map(FirstOccurrenceFilter(Ref.BooleanRef(), 1)))
        assertEquals(listOf("a", "b"), listOf("a", "b").mapIndexed(IntFirstFunction2 { i, e -> seen.add("$i$e") }))
        listOf("c").map(ListAppender(seen, 0)); listOf("d").map(ListAppender(seen, 1))
        assertEquals(listOf("0a", "1b", "c", "d"), seen)
        val o = arrayOfNulls<kotlin.coroutines.CoroutineContext>(2)
        (CoroutineName("a") + Unconfined).fold(Unit, ContextElementCollector(o, Ref.IntRef()))
        assertEquals(listOf(CoroutineName("a"), Unconfined), o.toList())
    }

    @Test fun caseFunctions() {
        val m = object : AbstractMap<Any?, Any?>() { override val entries = setOf<Map.Entry<Any?, Any?>>() }
        assertEquals(listOf("(this Collection)", "1", "(this Map)=1", "k=(this Map)"), listOf(mc(m, 0, m), mc(m, 0, 1), mc(m, 1, SimpleEntry(m, 1)), mc(m, 1, SimpleEntry("k", m))))
        assertEquals(listOf("b", 7, true, "x"), listOf((mc(Regex("(a)(b)").find("ab")!!.groups, 2, 2) as MatchGroup).value, mc({ 7 }, 3, 0), mc(String::class.java, 4, ""), mc(null, 5, "x")))
        assertEquals(listOf(true, true, false, true, "  a"), listOf(mc({ i: Any?, e: Any? -> i == 1 && e == "z" }, 6, IndexedValue(1, "z")), mc(arrayOf(1), 7, 1), mc(setOf(1), 8, 2), mc(listOf("a"), 9, "a"), mc("  ", 10, "a")))
    }

    @Test fun contextFoldsAndTypeNames() {
        val c = CoroutineName("b") + Unconfined; val t = typeOf<Map<Int, List<String>>>()
        assertEquals("CoroutineName(b), Dispatchers.Unconfined", c.fold("", ContextFoldOperation(0)))
        assertEquals(c, c.fold(CoroutineName("a"), ContextFoldOperation(1)))
        for (k in 2..3) assertEquals(listOf(1 to "x", 2 to "y"), listOf(1, 2).zip(listOf("x", "y"), ContextFoldOperation(k)))
        assertEquals(listOf("java.lang.Integer", "java.util.List<java.lang.String>"), t.arguments.map(MultiCaseFunction1(t, 11)))
    }

    @Test fun orderings() {
        val u = listOf(Uuid.fromLongs(0, 1), Uuid.fromLongs(0, 2), Uuid.fromLongs(1, 0))
        assertEquals(listOf<Byte>(1, 2), listOf(byteArrayOf(1, 2), byteArrayOf(1, 1)).sortedWith(MultiComparator(2)).map { it[1] })
        assertEquals("[1x5, 2x3, 65536x65536]", listOf(Size(65536, 65536), Size(2, 3), Size(1, 5)).sortedWith(MultiComparator(3)).toString())
        assertEquals(listOf("a", "b"), listOf("b", "a").map { Config.Option<Any> { it } }.sortedWith(MultiComparator(4)).map { it.c() })
        assertEquals(u, u.reversed().sortedWith(MultiComparator(6)))
    }

    @Test fun orderingRules() {
        assertTrue(MultiComparator(2).compare(byteArrayOf(9), byteArrayOf(0, 0)) < 0)
        assertTrue(MultiComparator(2).compare(byteArrayOf(-128), byteArrayOf(1)) < 0)
        assertTrue(MultiComparator(6).compare(Uuid.fromLongs(Long.MIN_VALUE, 0), Uuid.fromLongs(1, 0)) > 0)
    }

    @Test fun foldTypeNameAndMessageRules() {
        val t = typeOf<MutableMap<in Int, out String>>(); val q = sequenceOf<Any?>(null)
        assertEquals("[CoroutineName(a), NonCancellable, Dispatchers.Unconfined]", NonCancellable.fold(CoroutineName("a") + Unconfined, ContextFoldOperation(1)).toString())
        assertEquals(listOf("in java.lang.Integer", "out java.lang.String", "*"), (t.arguments + typeOf<List<*>>().arguments).map(MultiCaseFunction1(t, 11)))
        for ((k, w) in listOf("Collection", "Sequence").withIndex()) assertEquals("$w doesn't contain element at index 7.", assertThrows(IndexOutOfBoundsException::class.java) { IndexOutOfBoundsThrower(7, k)(7) }.message)
        assertEquals("null element found in $q.", assertThrows(IllegalArgumentException::class.java) { mc(q, 5, null) }.message)
    }

    private val copy = CopyToIgnoringExistingFunction(false) as CopyActionContext.(Path, Path) -> CopyActionResult

    @Test fun copyTree() {
        val src = createTempDirectory(); (src / "a").writeText("1"); (src / "d" / "b").createParentDirectories().writeText("2")
        val dst = src.copyToRecursively(createTempDirectory() / "t", followLinks = false, copyAction = copy)
        assertEquals(listOf("1", "2"), listOf(dst / "a", dst / "d" / "b").map { it.readText() })
    }

    @Test fun copyOverExisting() {
        val src = createTempDirectory(); (src / "d" / "b").createParentDirectories().writeText("new")
        val dst = createTempDirectory(); (dst / "d" / "b").createParentDirectories().writeText("old")
        assertTrue(assertThrows(FileAlreadyExistsException::class.java) { src.copyToRecursively(dst, followLinks = false, copyAction = copy) }.file.endsWith("b"))
        assertEquals("old", (dst / "d" / "b").readText())
    }
}
