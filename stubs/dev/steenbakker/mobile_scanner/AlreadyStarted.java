// Stand-in for mobile_scanner's AlreadyStarted exception.
package dev.steenbakker.mobile_scanner;

public class AlreadyStarted extends Exception {
}
