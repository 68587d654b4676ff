/*
 * Marker view type that activity presenters are bound to.
 */
package com.cytebex.movesx.base;

public interface IntfActivityView extends IntfView {
}
