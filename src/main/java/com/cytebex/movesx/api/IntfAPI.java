/*
 * Empty marker interface implemented by BaseApiManager; it declares no methods.
 */
package com.cytebex.movesx.api;

public interface IntfAPI {
}
