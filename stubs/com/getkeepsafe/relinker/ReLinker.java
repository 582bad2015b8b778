// Stand-in for ReLinker.
package com.getkeepsafe.relinker;

public final class ReLinker {
    public interface Logger {
    }
}
