// Stand-in for AndroidX Fragment's FragmentStrictMode: a policy holds the violation listener.
package androidx.fragment.app.strictmode

object FragmentStrictMode {
    class Policy(@JvmField val listener: OnViolationListener)

    fun interface OnViolationListener {
        fun onViolation(violation: Violation)
    }
}
