// Stand-in for mobile_scanner's NoCamera exception.
package dev.steenbakker.mobile_scanner;

public class NoCamera extends Exception {
}
