/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package com.example.yitongda_mini;

public final class R$color {
}
