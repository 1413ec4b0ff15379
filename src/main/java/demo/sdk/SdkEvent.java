/*
 * Declares an empty public class that has no fields or methods.
 */
package demo.sdk;

public class SdkEvent {

}
