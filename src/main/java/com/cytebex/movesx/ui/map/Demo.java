/*
 * Declares an empty class with no fields or methods.
 */
package com.cytebex.movesx.ui.map;

public class Demo {
}
