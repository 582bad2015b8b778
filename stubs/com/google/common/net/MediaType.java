// Stand-in for Guava's MediaType, which Guava has without this member: only its check for HTTP
// token characters. It takes the place of Guava's own class on the class path.
package com.google.common.net;

public final class MediaType {
    public static final TokenMatcher g = new TokenMatcher();

    public static final class TokenMatcher {
        /** Whether every char is a token char (printable ASCII, none of ()<>@,;:\"/[]?=). */
        public boolean n(String s) {
            return s.chars().allMatch(c -> c > ' ' && c < 127 && "()<>@,;:\\\"/[]?=".indexOf(c) < 0);
        }
    }
}
