/*
 * Final class declaring no members; it cannot be extended.
 */
package com.example.yitongda_mini;

public final class R$mipmap {
}
