/*
 * Root marker type for every view a presenter is bound to.
 */
package com.cytebex.movesx.base;

public interface IntfView {
}
