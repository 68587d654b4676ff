/*
 * Board data response with no fields of its own; loadBoardData passes it to callers as received.
 */
package com.cytebex.movesx.model.response.boarddata;

import com.cytebex.movesx.model.response.BaseResponse;

public class BoardDataResponse extends BaseResponse {
}
