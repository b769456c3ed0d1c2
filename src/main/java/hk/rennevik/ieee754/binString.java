/*
 * Declares an empty package-private class with no members.
 */
package hk.rennevik.ieee754;

class binString {
}
