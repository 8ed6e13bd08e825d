/*
 * Empty final class; it holds no fields and no methods.
 */
package com.example.yitongda_mini;

public final class R$layout {
}
