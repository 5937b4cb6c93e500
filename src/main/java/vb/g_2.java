/*
 * Merges tb.e_2 and tb.c_2 into one interface without adding members.
 */
package vb;

public interface g_2 extends tb.e_2, tb.c_2 {
}
