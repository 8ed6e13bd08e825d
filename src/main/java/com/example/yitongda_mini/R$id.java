/*
 * Final class with an empty body; nothing is declared inside.
 */
package com.example.yitongda_mini;

public final class R$id {
}
