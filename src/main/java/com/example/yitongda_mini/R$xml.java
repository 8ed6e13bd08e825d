/*
 * Empty final class; nothing is declared and nothing extends it.
 */
package com.example.yitongda_mini;

public final class R$xml {
}
