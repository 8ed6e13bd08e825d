/*
 * Final class with no declared members at all here.
 */
package com.example.yitongda_mini;

public final class R$style {
}
