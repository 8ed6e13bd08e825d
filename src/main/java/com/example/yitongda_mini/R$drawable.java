/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.example.yitongda_mini;

public final class R$drawable {
}
