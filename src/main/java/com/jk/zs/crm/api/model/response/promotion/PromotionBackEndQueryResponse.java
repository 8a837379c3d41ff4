/*
 * Back-end promotion query response holding a list of goods ids.
 */
package com.jk.zs.crm.api.model.response.promotion;

import java.util.List;

import lombok.Data;

@Data
public class PromotionBackEndQueryResponse {

    private List<Long> goodsIds;
}
