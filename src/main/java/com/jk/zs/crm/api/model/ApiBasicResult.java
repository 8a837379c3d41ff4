/*
 * Generic response envelope pairing a status code and message with a typed payload.
 */
package com.jk.zs.crm.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ApiBasicResult<T> {

    private Integer code;

    private String msg;

    private T data;
}
