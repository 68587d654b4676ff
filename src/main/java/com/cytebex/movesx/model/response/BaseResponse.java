/*
 * Empty abstract base that marks API response types; it adds no fields.
 */
package com.cytebex.movesx.model.response;

public abstract class BaseResponse {
}
